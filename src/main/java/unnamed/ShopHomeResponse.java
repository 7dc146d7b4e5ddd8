package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop's home as the server sends it: the status, the shop and its categories.
 */
public final class ShopHomeResponse implements Serializable {
	public ActionResult status;
	public ItemInfo.Shop shop;
	public ArrayList<CategoryGroup> categories = new ArrayList<CategoryGroup>();

	public ShopHomeResponse(HttpResult http) {
		status = new ActionResult(http.getObject("StatusInfo"));
		shop = new ItemInfo.Shop(http.getObject("Shop"));
		// readAll fills the given list in place, so the field, made empty at declaration, is never
		// null.
		CategoryGroup.readAll(http.json.optJSONArray("Categories"), categories);
	}
}
