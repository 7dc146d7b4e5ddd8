package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CancelDialogListener;
import unnamed.CartActionClickListener;
import unnamed.CartEntry;
import unnamed.CheckoutClickListener;
import unnamed.LoadingDialog;
import unnamed.OperationResult;
import unnamed.OrderCartAdapter;
import unnamed.OrderDraft;
import unnamed.OrderResult;
import unnamed.ReceiverInfo;
import unnamed.Seller;

/**
 * The order of the cart: the receiver (a tap picks another, and the sellers' shipping fees are
 * asked again for it), the goods by seller with a message to each seller, the sum with shipping,
 * and the submit, which opens the payment of the orders or says that they are placed.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** One draft for each seller: its id as status and the buyer's comment to it. */
	public ArrayList drafts = new ArrayList();
	/** One group for each seller: its header (code the seller's id, message and detail its shipping). */
	public ArrayList groups = new ArrayList();
	public HashMap tagGroups;
	private BaseActivity activity;
	private OrderResult cart;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private TextView receiverNameView;
	private TextView receiverPhoneView;
	private View placeholderView;
	private TextView totalView;
	private long receiverId;
	private int cityId;
	/**
	 * Sum of every seller's amount plus the shipping fee. For sellers of 12.50 and 7.50 and a fee
	 * of 5.00 it is 25.00.
	 */
	private double total;
	/**
	 * The part of total that is shipping, so that updateTotal can take it out whole before the new
	 * fees are added.
	 */
	private double shippingFee;
	/**
	 * Starts empty; appendParam only adds to it, so a parameter appended twice appears twice.
	 */
	private String extraInfo = "";

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, OrderResult cart) {
		this.activity = activity;
		this.cart = cart;
		tagGroups = cart.tagGroups;
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
		loadingDialog = LoadingDialog.create(activity);
		receiverNameView = (TextView) findViewById(R.id.order_receiver_name);
		receiverPhoneView = (TextView) findViewById(R.id.order_receiver_phone);
		placeholderView = findViewById(R.id.order_add_address);
		totalView = (TextView) findViewById(R.id.order_total);
		findViewById(R.id.order_receiver).setOnClickListener(new AddressClickListener(this));
		((TextView) findViewById(R.id.order_address_action)).setText(cart.addressAction.title);
		findViewById(R.id.order_address_action).setOnClickListener(new CartActionClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new CheckoutClickListener(this));
		ArrayList entries = new ArrayList();
		// For each seller, in order: a draft, a group with its header, and a title row followed by
		// the seller's goods, so the list shows each seller's name above its goods.
		for (Seller seller : cart.sellers) {
			OrderDraft draft = new OrderDraft(this);
			draft.status = seller.id;
			drafts.add(draft);
			OperationResult header = new OperationResult(this);
			header.code = seller.id;
			ArrayList group = new ArrayList();
			group.add(header);
			groups.add(group);
			CartEntry title = new CartEntry();
			title.title = seller.name;
			// A seller amount that is null or not a number makes bind throw, here and for the
			// shipping fee below.
			title.price = Double.parseDouble(seller.amount.amount);
			title.draft = draft;
			entries.add(title);
			entries.addAll(seller.entries);
			total += title.price;
		}
		OrderCartAdapter adapter = new OrderCartAdapter(this, entries, activity);
		((ListView) findViewById(R.id.order_list)).setAdapter(adapter);
		activity.setActivityResultListener(new AddressResultListener(this, adapter));
		ReceiverInfo receiver = cart.receiver;
		// Without a receiver both ids stay 0 and the add-address placeholder stays visible.
		if (receiver != null) {
			receiverId = cityId = receiver.receiverId;
			receiverNameView.setText(activity.getString(R.string.receiver_address_label) + " " + receiver.receiverName + "  " + receiver.address);
			receiverPhoneView.setText(receiver.mobileNumber);
			placeholderView.setVisibility(GONE);
		} else {
			receiverNameView.setVisibility(GONE);
			receiverPhoneView.setVisibility(GONE);
		}
		shippingFee = Double.parseDouble(cart.shippingFee.amount);
		total += shippingFee;
		// Two decimals in the default locale: a total of 25.5 shows as the currency symbol then
		// "25.50".
		totalView.setText(getCurrencySymbol(this) + String.format("%.2f", total));
	}

	/** Shows the labels of a goods line. */
	public void fillTags(List tags, LinearLayout layout) {
		// Filling the same layout again replaces its labels instead of adding to them.
		layout.removeAllViews();
		for (Object tag : tags) {
			TextView view = new TextView(activity);
			// Every tag must be a String, or this throws ClassCastException.
			view.setText((String) tag);
			layout.addView(view);
		}
	}

	public static void showMessage(WeShopOrderCartView view, Activity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_notice)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new CancelDialogListener(view)).show();
	}

	/** Takes the shipping fee out of the total, before the new fees are added. */
	public static void updateTotal(WeShopOrderCartView view, double fee) {
		// Pass the current shipping fee (getShippingFee), or total stops being goods plus
		// shipping. From 30.00 with a fee of 5.00: 25.00 here, then addFee(3.00) and addFee(2.00)
		// give 30.00 and a fee of 5.00 again.
		view.total -= fee;
		view.shippingFee = 0;
	}

	/** Adds a seller's shipping fee to the total. */
	public static void addFee(WeShopOrderCartView view, double fee) {
		view.total += fee;
		view.shippingFee += fee;
	}

	/** Adds a parameter ("&name=value") to what the submit sends. */
	public static void appendParam(WeShopOrderCartView view, String param) {
		view.extraInfo += param;
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderResult getCart(WeShopOrderCartView view) {
		return view.cart;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cart.cartId;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.cart.currencySymbol;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverPhoneView(WeShopOrderCartView view) {
		return view.receiverPhoneView;
	}

	public static View getPlaceholderView(WeShopOrderCartView view) {
		return view.placeholderView;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getCityId(WeShopOrderCartView view) {
		return view.cityId;
	}

	public static void setCityId(WeShopOrderCartView view, int cityId) {
		view.cityId = cityId;
	}

	public static double getTotal(WeShopOrderCartView view) {
		return view.total;
	}

	public static double getShippingFee(WeShopOrderCartView view) {
		return view.shippingFee;
	}

	/** The buyer's remark on the whole order: this screen takes none. */
	public static String getRemark(WeShopOrderCartView view) {
		return "";
	}

	public static String getExtraInfo(WeShopOrderCartView view) {
		return view.extraInfo;
	}
}
