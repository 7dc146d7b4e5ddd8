/*
 * Builds the buy-now order screen from one OrderResult and keeps the state that its click and
 * result listeners work on. bind inflates the layout, finds its views, wires the listeners, fills
 * the receiver, goods and info rows, and works out the first total from the goods price, the count
 * and the shipping fee. The static getters and setters let those listeners read and change the
 * count, quote, fees, total, receiver and comment; within this class, texts are set only in bind.
 * bind must run before the accessors, as most fields stay null until then.
 */
package cn.zhui.client182.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderResult;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitInfo;
import unnamed.QuantityPickerListener;
import unnamed.QuoteResult;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResultListener;
import unnamed.SubmitClickListener;
import unnamed.SubmitOrderButtonListener;

/**
 * The order of one goods item (buy now): the receiver (a tap picks another, and the shipping is
 * quoted again for its city), the goods with the count to buy (a tap picks another, and the order
 * is quoted again), the seller and the delivery, a message to the seller, the total with shipping
 * less discount, and the submit, which opens the payment or says that the order is placed.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private OrderResult orderInfo;
	/**
	 * Bound to the main looper, so runnables that listeners post through getHandler run on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	/**
	 * The count picker dialog; it stays null until a listener stores one through setCountDialog.
	 */
	private Dialog countDialog;
	/**
	 * Null until a listener stores a quote through setQuote.
	 */
	private QuoteResult quote;
	/**
	 * Starts at the item's buyCount in bind; setQuantity changes only this field, not the item.
	 */
	private int quantity;
	private boolean quantityChanged;
	/**
	 * Shipping, discount and total are doubles in the currency's main unit; discount starts at 0
	 * and bind does not use it.
	 */
	private double shippingFee;
	private double discount;
	private double totalPrice;
	/**
	 * Both ids stay 0 when the order came with no receiver.
	 */
	private long receiverId;
	private int areaId;
	/**
	 * Starts empty rather than null; it changes only through setComment and is not read from
	 * commentInput here.
	 */
	private String comment = "";
	private View receiverLayout;
	private View addAddressHint;
	private TextView receiverNameText;
	private TextView receiverPhoneText;
	private TextView receiverAddressText;
	private TextView quantityText;
	private TextView totalText;
	private EditText commentInput;

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	/**
	 * Fills the screen from orderInfo, which needs item, item.price, addressAction, shippingFee
	 * and at least one seller to be non-null.
	 */
	public void bind(BaseActivity activity, OrderResult orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
		// Inflating into this view must come first, as every findViewById below looks in the
		// inflated layout.
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit, this);
		progressDialog = LoadingDialog.create(activity);
		receiverLayout = findViewById(R.id.order_receiver_info);
		addAddressHint = findViewById(R.id.order_add_address);
		receiverNameText = (TextView) findViewById(R.id.order_receiver_name);
		receiverPhoneText = (TextView) findViewById(R.id.order_receiver_phone);
		receiverAddressText = (TextView) findViewById(R.id.order_receiver_address);
		quantityText = (TextView) findViewById(R.id.cart_item_count);
		totalText = (TextView) findViewById(R.id.order_total);
		commentInput = (EditText) findViewById(R.id.order_comment);
		findViewById(R.id.order_receiver).setOnClickListener(new SubmitClickListener(this));
		((TextView) findViewById(R.id.order_address_action)).setText(orderInfo.addressAction.title);
		findViewById(R.id.order_address_action).setOnClickListener(new OrderSubmitClickListener(this));
		((TextView) findViewById(R.id.cart_item_title)).setText(orderInfo.item.title);
		((TextView) findViewById(R.id.cart_item_price)).setText(orderInfo.item.price.toDisplayString());
		// The picker starts from the item's own count, so the first total and the shown count
		// agree.
		quantity = orderInfo.item.buyCount;
		quantityText.setText(quantity + "");
		quantityText.setOnClickListener(new QuantityPickerListener(this));
		// Only the first seller is shown; an empty sellers list makes get(0) throw
		// IndexOutOfBoundsException.
		addInfo(activity.getString(R.string.order_seller), orderInfo.sellers.get(0).name);
		addInfo(activity.getString(R.string.order_deliver), orderInfo.deliver);
		findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderButtonListener(this));
		// Registered on the activity so that results of the screens opened from here reach this
		// view.
		activity.setActivityResultListener(new ReceiverInfoResultListener(this));
		ReceiverInfo receiver = orderInfo.receiver;
		// With a receiver, its ids are kept and the add-address hint hidden; with none, the whole
		// receiver block is hidden and both ids stay 0.
		if (receiver != null) {
			receiverId = receiver.receiverId;
			areaId = receiver.cityId;
			receiverNameText.setText(receiver.receiverName);
			receiverPhoneText.setText(receiver.mobileNumber);
			receiverAddressText.setText(receiver.address);
			addAddressHint.setVisibility(GONE);
		} else {
			receiverLayout.setVisibility(GONE);
		}
		// The amounts are strings: parseDouble throws NumberFormatException on text that is not a
		// number and NullPointerException on null.
		shippingFee = Double.parseDouble(orderInfo.shippingFee.amount);
		// Unit price times count plus shipping: a price of "12.50", a count of 2 and a fee of
		// "5.00" give 30.0.
		totalPrice = Double.parseDouble(orderInfo.item.price.amount) * quantity + shippingFee;
		// %.2f rounds to two decimals in the default locale, so 30.0 shows after the currency
		// symbol as 30.00.
		totalText.setText(getCurrencySymbol(this) + String.format("%.2f", totalPrice));
	}

	/** Adds a row of this title and value under the goods. */
	private void addInfo(String title, String value) {
		// The OrderSubmitInfo only carries the pair into the row text, which reads as title,
		// colon, value.
		OrderSubmitInfo info = new OrderSubmitInfo(this);
		info.title = title;
		info.value = value;
		TextView row = new TextView(activity);
		row.setText(info.title + ": " + info.value);
		((LinearLayout) findViewById(R.id.order_infos)).addView(row);
	}

	/**
	 * The view is passed only to the DialogDismissListener that the close button runs.
	 */
	public static void showMessage(WeShopOrderSubmitView view, Activity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_notice)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new DialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderResult getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static OrderResult.BuyItem getBuyItem(WeShopOrderSubmitView view) {
		return view.orderInfo.item;
	}

	/** The count that the order holds: the picker's count once a quote confirmed it. */
	public static int getConfirmedQuantity(WeShopOrderSubmitView view) {
		return view.orderInfo.item.buyCount;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.orderInfo.currencySymbol;
	}

	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.orderInfo.deliver;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.countDialog = dialog;
	}

	public static void setQuote(WeShopOrderSubmitView view, QuoteResult quote) {
		view.quote = quote;
	}

	/** The picker's count. */
	public static int getQuantity(WeShopOrderSubmitView view) {
		return view.quantity;
	}

	public static void setQuantity(WeShopOrderSubmitView view, int quantity) {
		view.quantity = quantity;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView view) {
		return view.quantityChanged;
	}

	public static void setQuantityChanged(WeShopOrderSubmitView view, boolean changed) {
		view.quantityChanged = changed;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return view.quantityText;
	}

	public static double getShippingFee(WeShopOrderSubmitView view) {
		return view.shippingFee;
	}

	public static void setShippingFee(WeShopOrderSubmitView view, double fee) {
		view.shippingFee = fee;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView view, double discount) {
		view.discount = discount;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
		view.totalPrice = total;
	}

	/**
	 * Changes the stored total only; totalText keeps its old text until a caller sets it again.
	 */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.totalPrice += amount;
	}

	/**
	 * Same rule as addToTotal: a caller takes the amount off and then redraws totalText.
	 */
	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.totalPrice -= amount;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return view.totalText;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getAreaId(WeShopOrderSubmitView view) {
		return view.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView view, int areaId) {
		view.areaId = areaId;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static View getAddAddressHint(WeShopOrderSubmitView view) {
		return view.addAddressHint;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return view.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.receiverAddressText;
	}

	/**
	 * The text field for the seller message; its text and the comment field are kept apart, and
	 * nothing here copies one into the other.
	 */
	public static EditText getCommentInput(WeShopOrderSubmitView view) {
		return view.commentInput;
	}

	public static String getComment(WeShopOrderSubmitView view) {
		return view.comment;
	}

	public static void setComment(WeShopOrderSubmitView view, String comment) {
		view.comment = comment;
	}
}
