package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list as the server sends it: its status, title and header, how its rows are drawn,
 * how many pages and rows there are, its entries or its sections, the categories to switch
 * between, and its actions (its menu).
 */
public final class ListResult implements Serializable {
	public ActionResult status;
	public String title;
	public String header;
	public int itemStyle;
	public int pageCount;
	public int totalCount;
	public ArrayList<ListEntry> entries = new ArrayList<ListEntry>();
	public ArrayList<ListSection> sections = new ArrayList<ListSection>();
	public ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ListResult(HttpResult result) {
		// A missing StatusInfo gives a status read from an empty object.
		status = new ActionResult(result.getObject("StatusInfo"));
		title = result.json.optString("Title");
		header = result.json.optString("Header");
		// ItemStyle, PageCount and TotalCount read as 0 where missing.
		itemStyle = result.json.optInt("ItemStyle");
		pageCount = result.json.optInt("PageCount");
		totalCount = result.json.optInt("TotalCount");
		// Entries go through readAll, so a More entry becomes a MoreEntry.
		ListEntry.readAll(result.json.optJSONArray("Entries"), entries);
		JSONArray list = result.json.optJSONArray("Sections");
		for (int i = 0; list != null && i < list.length(); i++) {
			// Sections marked More become MoreSection, in place, like entries.
			sections.add(list.optJSONObject(i).optBoolean("More") ? new MoreSection(list.optJSONObject(i))
					: new ListSection(list.optJSONObject(i)));
		}
		// Missing Categories or Actions leave those lists empty.
		list = result.json.optJSONArray("Categories");
		for (int i = 0; list != null && i < list.length(); i++) {
			categories.add(new ActionItem(list.optJSONObject(i)));
		}
		list = result.json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
