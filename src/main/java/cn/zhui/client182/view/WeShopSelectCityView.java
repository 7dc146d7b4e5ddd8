package cn.zhui.client182.view;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import unnamed.CityActivityResultListener;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.LoadingDialog;

/**
 * One level of the city picker: provinces at level 0; at the levels below, the places chosen so
 * far head the list of the places that lie in the last of them.
 */
public class WeShopSelectCityView extends ListView {
	private BaseActivity activity;
	/**
	 * 0 for provinces; each level below lists the places inside the last chosen one.
	 */
	private int level;
	private ArrayList<CityItem> preCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	/** Shows the list; preCities are the places chosen so far, null at level 0. */
	public void setup(BaseActivity activity, CityListInfo info, int level, ArrayList<CityItem> preCities) {
		this.activity = activity;
		this.level = level;
		// A null list becomes an empty one, so getPreCities never returns null.
		this.preCities = preCities != null ? preCities : new ArrayList<CityItem>();
		progressDialog = LoadingDialog.create(activity);
		setAdapter(new CityListAdapter(this, activity, info.cityList));
		// The picker's result comes back through this listener.
		activity.setActivityResultListener(new CityActivityResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList<CityItem> getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
