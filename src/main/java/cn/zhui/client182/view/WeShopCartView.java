package cn.zhui.client182.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import unnamed.ActionHelper;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiClient;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResult;
import unnamed.CartResultListener;
import unnamed.LoadingDialog;
import unnamed.OrderResult;

/**
 * The account's cart: its goods lines by seller with their sum, the count of each to change, a
 * line to take out, and the checkout, which opens the order of the cart for a result (60123; a
 * placed order answers 10009 and the cart loads again). A goods line opens the goods' page, and
 * the cart loads again when that comes back.
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * Static, so every cart view shares the one adapter that was set last.
	 */
	private static CartAdapter cartAdapter;
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CartResult cart;
	private ArrayList items = new ArrayList();
	private ListView listView;
	private TextView totalText;
	private ImageView toggleIcon;
	private boolean needsRefresh;

	public WeShopCartView(Context context) {
		super(context);
	}

	/**
	 * Each call inflates the cart's layout into this view and takes over the activity's result
	 * listener, through which the checkout's result comes back.
	 */
	public void bind(BaseActivity activity, CartResult cart) {
		this.activity = activity;
		this.cart = cart;
		LayoutInflater.from(activity).inflate(R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		totalText = (TextView) findViewById(R.id.cart_total);
		toggleIcon = (ImageView) findViewById(R.id.cart_toggle);
		findViewById(R.id.cart_settlement).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				checkout();
			}
		});
		activity.setActivityResultListener(new CartResultListener(this));
		showCart(this);
	}

	/** Loads the order that the cart makes and opens it. */
	private void checkout() {
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		// The order is fetched off the UI thread; everything it shows goes back through the
		// main-looper handler.
		new Thread(new Runnable() {
			public void run() {
				OrderResult order = null;
				try {
					order = ApiClient.getOrderCart(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A final copy for the posted runnable, since order is assigned twice. It stays
				// null when the call threw.
				OrderResult loaded = order;
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						if (loaded == null) {
							ActionHelper.showError(activity, activity.getString(R.string.comm_httperror), null);
						} else if (!loaded.status.success) {
							ActionHelper.showError(activity, loaded.status.message, loaded.status);
						} else {
							activity.startActivityForResult(new Intent(activity, BaseActivity.class)
									.putExtra("OrderCartInfo", loaded).putExtra("ActionItem", new ActionItem()), 60123);
						}
					}
				});
			}
		}).start();
	}

	/** Sets how many of the line's goods the cart holds (0 takes them out), then loads the cart again. */
	public static void changeCount(WeShopCartView view, CartItem item, int count) {
		// If the call throws, nothing is shown and the cart is not loaded again.
		new Thread(new Runnable() {
			public void run() {
				try {
					ActionResult result = ApiClient.changeCart(view.activity, item.itemId, item.skuId, count);
					view.handler.post(new Runnable() {
						public void run() {
							// The cart loads again only on success, so a refused change leaves the
							// lines as they were.
							if (result.success) {
								refreshCart(view);
							} else {
								ActionHelper.showError(view.activity, result.message, result);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Opens the goods' page of the line; the cart loads again when it comes back. */
	public static void openItem(WeShopCartView view, CartItem item) {
		ActionItem action = new ActionItem();
		action.actionType = ActionHelper.TYPE_ITEM_DETAIL;
		action.sourceId = String.valueOf(item.itemId);
		// Set before the page opens, so that its return loads the cart again.
		view.needsRefresh = true;
		ActionHelper.runAction(view.activity, action, null, 1, null, null);
	}

	public static void refreshCart(WeShopCartView view) {
		view.handler.post(new CartLoadTask(view));
	}

	public static void showCart(WeShopCartView view) {
		// Runs on the caller's thread, where refreshCart posts its load to the main looper.
		new CartRefreshTask(view).run();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static CartResult getCart(WeShopCartView view) {
		return view.cart;
	}

	public static void setCart(WeShopCartView view, CartResult cart) {
		view.cart = cart;
	}

	public static ArrayList getItems(WeShopCartView view) {
		return view.items;
	}

	public static void setItems(WeShopCartView view, ArrayList items) {
		view.items = items;
	}

	public static CartAdapter getCartAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static ListView getListView(WeShopCartView view) {
		return view.listView;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static ImageView getToggleIcon(WeShopCartView view) {
		return view.toggleIcon;
	}

	public static boolean needsRefresh(WeShopCartView view) {
		return view.needsRefresh;
	}

	public static void setNeedsRefresh(WeShopCartView view, boolean needsRefresh) {
		view.needsRefresh = needsRefresh;
	}
}
