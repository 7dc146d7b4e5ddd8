package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of the shop's goods, with the categories under it; one without any searches its goods
 * when it is tapped.
 */
public final class CategoryGroup implements Serializable {
	public long id;
	public String title;
	public ArrayList<CategoryGroup> children = new ArrayList<CategoryGroup>();

	public CategoryGroup(JSONObject json) {
		id = json.optLong("ID");
		title = json.optString("Title");
		// Children are read with the same constructor, so nesting goes as deep as the JSON does.
		readAll(json.optJSONArray("Children"), children);
	}

	/**
	 * Appends to groups. A null list adds nothing.
	 */
	static void readAll(JSONArray list, ArrayList<CategoryGroup> groups) {
		for (int i = 0; list != null && i < list.length(); i++) {
			groups.add(new CategoryGroup(list.optJSONObject(i)));
		}
	}
}
