package unnamed;

import org.json.JSONObject;

/**
 * One message of a conversation: who sent it (0 for none to show), whether the user did, their
 * picture, the text and when. A new MessageItem, with id 0, is the row that loads earlier ones.
 */
public final class MessageItem {
	public long id;
	public long userId;
	public boolean isSelf;
	public String avatarUrl = "";
	public String content = "";
	public String time = "";

	/**
	 * Leaves id 0 and empty strings. A message whose ID is missing also reads as id 0, like the
	 * loading row.
	 */
	public MessageItem() {
	}

	MessageItem(JSONObject json) {
		id = json.optLong("ID");
		userId = json.optLong("UserID");
		isSelf = json.optBoolean("IsSelf");
		avatarUrl = json.optString("AvatarUrl");
		content = json.optString("Content");
		time = json.optString("Time");
	}
}
