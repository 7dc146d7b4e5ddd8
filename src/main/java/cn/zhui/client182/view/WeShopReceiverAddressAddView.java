/*
 * Builds in code a form for one receiver address, stacked top to bottom in call order: a region
 * row of three texts, four edit fields, a default check box and a save button. setup must run
 * first, since it creates every child view and both dialogs and hands the activity a
 * ReceiverCityResultListener; until then the accessors return null. The static getters and setters
 * give the listener classes this form's private state: the region texts, the edit fields, the
 * cached city list, the modify flag and the ReceiverInfo being filled.
 */
package cn.zhui.client182.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.AddCancelListener;
import unnamed.AddressAddClickListener;
import unnamed.CityItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddClickListener;
import unnamed.ReceiverCityResultListener;
import unnamed.ReceiverInfo;

/**
 * The form that adds a receiver address, or changes one when modify is set: the region picked in
 * the city picker, the street, receiver, mobile and postcode, and whether it is the default.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/** Shows while the province list loads. */
	public LoadingDialog loadingDialog;
	/** Shows while the address is saved. */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Null until setCityList stores a list; nothing in this class fills it.
	 */
	private ArrayList<CityItem> cityList;
	private TextView provinceText, cityText, districtText;
	private EditText addressEdit, nameEdit, mobileEdit, postCodeEdit;
	private CheckBox defaultCheck;
	/**
	 * Bound to the main looper, so a runnable posted to it from any thread runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	/**
	 * Shows the form, filled with the address to change where modify is set; a first address is
	 * the default one.
	 */
	public void setup(BaseActivity activity, ReceiverInfo info, boolean modify, boolean first) {
		this.activity = activity;
		this.modify = modify;
		// When modifying, the caller's object itself is kept, so changes made through
		// getReceiverInfo land in it; when adding, a new object is filled instead.
		this.receiverInfo = modify ? info : new ReceiverInfo();
		setOrientation(VERTICAL);
		// The row and text helpers are shared with the detail view, so both screens lay the region
		// out the same way; the label comes first and the three values follow it.
		LinearLayout region = WeShopReceiverAddressDetailView.row(this, R.string.address_region);
		provinceText = WeShopReceiverAddressDetailView.text(region);
		provinceText.setHint(R.string.address_choose_region);
		cityText = WeShopReceiverAddressDetailView.text(region);
		districtText = WeShopReceiverAddressDetailView.text(region);
		// The whole row takes the click, not one of its three texts.
		region.setOnClickListener(new AddressAddClickListener(this));
		addressEdit = edit(R.string.address_street, InputType.TYPE_CLASS_TEXT);
		nameEdit = edit(R.string.address_receiver, InputType.TYPE_CLASS_TEXT);
		mobileEdit = edit(R.string.address_mobile, InputType.TYPE_CLASS_PHONE);
		postCodeEdit = edit(R.string.address_postcode, InputType.TYPE_CLASS_NUMBER);
		defaultCheck = new CheckBox(activity);
		defaultCheck.setText(R.string.address_default);
		// A first address is always checked; otherwise the box follows the stored flag.
		defaultCheck.setChecked(first || receiverInfo.isDefault);
		addView(defaultCheck);
		Button save = new Button(activity);
		save.setText(R.string.address_save);
		save.setOnClickListener(new ReceiverAddClickListener(this));
		addView(save);
		if (modify) {
			// The limit of 4 keeps any spaces in the street inside the last part. For example, "P
			// C D Road 5" gives "P", "C", "D" and "Road 5". Only the first three parts are used,
			// so fullAddress must hold at least two spaces. The street is taken from info.address
			// instead.
			String[] parts = info.fullAddress.split(" ", 4);
			provinceText.setText(parts[0]);
			cityText.setText(parts[1]);
			districtText.setText(parts[2]);
			addressEdit.setText(info.address);
			nameEdit.setText(info.receiverName);
			mobileEdit.setText(info.mobileNumber);
			postCodeEdit.setText(info.postCode);
		}
		// Two separate dialogs, one for the province load and one for the save, so showing or
		// closing one does not touch the other.
		loadingDialog = LoadingDialog.create(activity);
		progressDialog = LoadingDialog.create(activity);
		activity.setActivityResultListener(new ReceiverCityResultListener(this));
	}

	/**
	 * Each call appends to this layout, so the order of the calls in setup is the order on screen.
	 */
	private EditText edit(int hint, int inputType) {
		EditText edit = new EditText(activity);
		edit.setHint(hint);
		edit.setInputType(inputType);
		addView(edit);
		return edit;
	}

	/** Shows the message in a dialog that its button closes. */
	public static void showMessage(WeShopReceiverAddressAddView view, Context context, String message) {
		// The close button's listener gets the form, so closing the dialog can act on it.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.dialog_title_notice)
				.setMessage(message).setPositiveButton(R.string.dialog_close, new AddCancelListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static ArrayList<CityItem> getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, ArrayList<CityItem> cityList) {
		view.cityList = cityList;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the box when called, so it gives the user's current choice, not the value set up
		// in setup.
		return view.defaultCheck.isChecked();
	}
}
