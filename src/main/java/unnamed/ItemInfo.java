package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods item's detail page as the server gives it: the goods with their pictures, price,
 * specs and likes, the shop, the newest comments and the page's links.
 */
public final class ItemInfo implements Serializable {
	public ActionResult result;
	public Goods goods;
	public Shop shop;
	public Comments comments;
	public ArrayList<LinkItem> links = new ArrayList<LinkItem>();
	public ActionItem contactAction;

	public ItemInfo(HttpResult http) {
		result = new ActionResult(http.getObject("StatusInfo"));
		goods = new Goods(http.getObject("Goods"));
		shop = new Shop(http.getObject("Shop"));
		comments = new Comments(http.getObject("Comments"));
		JSONArray list = http.json.optJSONArray("Links");
		for (int i = 0; list != null && i < list.length(); i++) {
			links.add(new LinkItem(list.optJSONObject(i)));
		}
		contactAction = new ActionItem(http.getObject("ContactAction"));
	}

	static ArrayList<String> strings(JSONArray list) {
		ArrayList<String> strings = new ArrayList<String>();
		for (int i = 0; list != null && i < list.length(); i++) {
			strings.add(list.optString(i));
		}
		return strings;
	}

	/** The goods: the spec pairs' skus are stored row by row, null where a pair does not exist. */
	public static final class Goods implements Serializable {
		public long itemId;
		public long groupId;
		public String title;
		public String description;
		public PriceInfo priceInfo = new PriceInfo();
		public ArrayList<String> imageUrls;
		public ActionItem linkAction;
		public boolean favorited;
		public int favoriteCount;
		public ArrayList<PendingEntry> favoriteUsers = new ArrayList<PendingEntry>();
		public ArrayList<String> firstSpecs;
		public ArrayList<String> secondSpecs;
		public Sku[] skus;

		Goods(JSONObject json) {
			itemId = json.optLong("ItemID");
			groupId = json.optLong("GroupID");
			title = json.optString("Title");
			description = json.optString("Description");
			priceInfo.price = json.optString("Price", "0");
			priceInfo.currencySymbol = json.optString("CurrencySymbol");
			imageUrls = strings(json.optJSONArray("Pictures"));
			linkAction = new ActionItem(json.optJSONObject("LinkAction") != null ? json.optJSONObject("LinkAction") : new JSONObject());
			favorited = json.optBoolean("Favorited");
			favoriteCount = json.optInt("FavoriteCount");
			JSONArray users = json.optJSONArray("FavoriteUsers");
			for (int i = 0; users != null && i < users.length(); i++) {
				favoriteUsers.add(new PendingEntry(users.optJSONObject(i)));
			}
			firstSpecs = strings(json.optJSONArray("FirstSpecs"));
			secondSpecs = strings(json.optJSONArray("SecondSpecs"));
			JSONArray list = json.optJSONArray("Skus");
			skus = new Sku[list == null ? 0 : list.length()];
			for (int i = 0; i < skus.length; i++) {
				skus[i] = list.isNull(i) ? null : new Sku(list.optJSONObject(i));
			}
		}
	}

	public static final class PriceInfo implements Serializable {
		public String price;
		public String currencySymbol;

		/** The price as it shows: the currency's symbol, then the amount. */
		public String format() {
			return currencySymbol + price;
		}
	}

	/** One pair of spec options: its id, stock and price. */
	public static final class Sku implements Serializable {
		public long skuId;
		public int stock;
		public String price;

		Sku(JSONObject json) {
			skuId = json.optLong("SkuID");
			stock = json.optInt("Stock");
			price = json.optString("Price");
		}
	}

	/** The shop that sells the goods, its owner and its keeper. */
	public static final class Shop implements Serializable {
		public long shopId;
		public String name;
		public String logoUrl;
		public long userId;
		public String userName;
		public long otherUserId;
		public String otherUserName;
		public ActionItem linkAction;

		Shop(JSONObject json) {
			shopId = json.optLong("ShopID");
			name = json.optString("Name");
			logoUrl = json.optString("LogoUrl");
			userId = json.optLong("UserID");
			userName = json.optString("UserName");
			otherUserId = json.optLong("OtherUserID");
			otherUserName = json.optString("OtherUserName");
			linkAction = new ActionItem(json.optJSONObject("LinkAction") != null ? json.optJSONObject("LinkAction") : new JSONObject());
		}
	}

	/** The newest comments, and the action that lists them all. */
	public static final class Comments implements Serializable {
		public ArrayList<Comment> items = new ArrayList<Comment>();
		public ActionItem moreAction;

		Comments(JSONObject json) {
			JSONArray list = json.optJSONArray("Items");
			for (int i = 0; list != null && i < list.length(); i++) {
				items.add(new Comment(list.optJSONObject(i)));
			}
			moreAction = json.has("MoreAction") ? new ActionItem(json.optJSONObject("MoreAction")) : null;
		}
	}
}
