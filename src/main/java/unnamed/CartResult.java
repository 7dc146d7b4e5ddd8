package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to the cart request: its status and the cart's lines by seller; groups is
 * null where the answer has none.
 */
public final class CartResult implements Serializable {
	public ActionResult status;
	public ArrayList<CartGroup> groups;

	public CartResult(HttpResult http) {
		status = new ActionResult(http.getObject("StatusInfo"));
		JSONArray list = http.json.optJSONArray("Groups");
		// groups is null, not empty, when the answer has no Groups array, so callers must check
		// for null.
		groups = list != null ? new ArrayList<CartGroup>() : null;
		for (int i = 0; list != null && i < list.length(); i++) {
			// The answer's one CurrencySymbol goes to every group.
			groups.add(new CartGroup(list.optJSONObject(i), http.json.optString("CurrencySymbol")));
		}
	}
}
