/*
 * Builds a page from a server answer: the status and the look come from their own objects, then
 * each Actions and Groups entry becomes an ActionItem or a NavItem, kept in the answer's order.
 */
package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page as the server sends it: its status, how it looks, its actions and action groups.
 */
public final class ModulePage implements Serializable {
	public ActionResult status;
	public PageInfo pageInfo;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<NavItem> groups = new ArrayList<NavItem>();

	public ModulePage(HttpResult result) {
		this.status = new ActionResult(result.getObject("StatusInfo"));
		this.pageInfo = new PageInfo(result.getObject("PageInfo"));
		// A missing array gives null and leaves its list empty.
		JSONArray list = result.json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
		list = result.json.optJSONArray("Groups");
		for (int i = 0; list != null && i < list.length(); i++) {
			groups.add(new NavItem(list.optJSONObject(i)));
		}
	}
}
