package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user who likes the goods, as the detail page's thumbnails show them.
 */
public final class PendingEntry implements Serializable {
	public long id;
	public long userId;
	public String imageUrl;

	/**
	 * ID and UserID are separate fields; missing ones read 0.
	 */
	PendingEntry(JSONObject json) {
		id = json.optLong("ID");
		userId = json.optLong("UserID");
		imageUrl = json.optString("ImageUrl");
	}
}
