package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an action's form as the server describes it: the key that its value is sent
 * under, its kind ("Input" text, "CheckBox" tags to tick, "Select" one of the tags, "Image" a
 * picture of a content), its title and first value, its tags, and for a list that the choice in
 * the list before it fills, the catalog that the server fills it from.
 */
public final class FilterItem implements Serializable {
	public String key;
	public String type;
	public String title;
	public String value;
	public ArrayList<TagItem> tags = new ArrayList<TagItem>();
	public String catalogId;
	/** The content that a picture stands for, and the picture. */
	public String sourceId;
	public String imageUrl;

	public FilterItem(JSONObject json) {
		this.key = json.optString("Key");
		this.type = json.optString("Type");
		this.title = json.optString("Title");
		this.value = json.optString("Value");
		// A missing Tags array leaves the list empty.
		JSONArray list = json.optJSONArray("Tags");
		for (int i = 0; list != null && i < list.length(); i++) {
			tags.add(new TagItem(list.optJSONObject(i)));
		}
		// Fields absent from the JSON read as empty strings, not null.
		this.catalogId = json.optString("CatalogID");
		this.sourceId = json.optString("SourceID");
		this.imageUrl = json.optString("ImageUrl");
	}
}
