/*
 * Shows one receiver address as labelled rows of plain text, with a button that edits it and one
 * that makes it the default. setup splits fullAddress into province, city, district and street and
 * fills the texts from it and from the ReceiverInfo, then creates the progress dialog and hands
 * the activity a DetailActivityResultListener. The static row and text helpers build the rows for
 * this view and for the add form. The static accessors let the listener classes read the texts and
 * read or replace the stored ReceiverInfo.
 */
package cn.zhui.client182.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.DetailActivityResultListener;
import unnamed.DetailModifyClickListener;
import unnamed.DetailRefreshClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address: its region, street, receiver, mobile and postcode, with a button that
 * edits it and one that makes it the default address.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private TextView provinceText, cityText, districtText, addressText, nameText, mobileText, postCodeText;
	/**
	 * Created in setup and only reached through getProgressDialog.
	 */
	private LoadingDialog progressDialog;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	/** Shows the address that the intent's "ReceiverInfo" holds. */
	public void setup(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		this.receiverInfo = info;
		setOrientation(VERTICAL);
		// Each row helper call adds its row to this view, so the rows appear in call order.
		LinearLayout region = row(this, R.string.address_region);
		provinceText = text(region);
		cityText = text(region);
		districtText = text(region);
		addressText = text(row(this, R.string.address_street));
		nameText = text(row(this, R.string.address_receiver));
		mobileText = text(row(this, R.string.address_mobile));
		postCodeText = text(row(this, R.string.address_postcode));
		// Unlike the add form, this uses parts[3] for the street, so fullAddress needs at least
		// three spaces. For example, "P C D Road 5" gives the street "Road 5".
		String[] parts = info.fullAddress.split(" ", 4);
		provinceText.setText(parts[0]);
		cityText.setText(parts[1]);
		districtText.setText(parts[2]);
		addressText.setText(parts[3]);
		nameText.setText(info.receiverName);
		mobileText.setText(info.mobileNumber);
		postCodeText.setText(info.postCode);
		Button modify = new Button(activity);
		modify.setText(R.string.address_edit);
		modify.setOnClickListener(new DetailModifyClickListener(this));
		addView(modify);
		Button setDefault = new Button(activity);
		setDefault.setText(R.string.address_set_default);
		setDefault.setOnClickListener(new DetailRefreshClickListener(this));
		addView(setDefault);
		progressDialog = LoadingDialog.create(activity);
		// Set last, once every text exists for the listener to update.
		activity.setActivityResultListener(new DetailActivityResultListener(this));
	}

	/** A row with this label in front, added to the parent; the values go after the label. */
	static LinearLayout row(LinearLayout parent, int label) {
		// The parent's context is used, so the helper works for any parent layout.
		LinearLayout row = new LinearLayout(parent.getContext());
		TextView labelView = text(row);
		labelView.setText(label);
		// setPadding takes pixels: the label gets 16 px of space on its right, before the values.
		labelView.setPadding(0, 0, 16, 0);
		parent.addView(row);
		return row;
	}

	static TextView text(LinearLayout row) {
		TextView text = new TextView(row.getContext());
		// The 8 px right padding separates neighbouring values in the same row, for example
		// province, city and district.
		text.setPadding(0, 0, 8, 0);
		row.addView(text);
		return text;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
		// Only swaps the stored object; the texts keep their old text until they are set again.
		view.receiverInfo = info;
	}

	public static TextView getProvinceText(WeShopReceiverAddressDetailView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressDetailView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressDetailView view) {
		return view.districtText;
	}

	public static TextView getAddressText(WeShopReceiverAddressDetailView view) {
		return view.addressText;
	}

	public static TextView getNameText(WeShopReceiverAddressDetailView view) {
		return view.nameText;
	}

	public static TextView getMobileText(WeShopReceiverAddressDetailView view) {
		return view.mobileText;
	}

	public static TextView getPostCodeText(WeShopReceiverAddressDetailView view) {
		return view.postCodeText;
	}
}
