package unnamed;

import org.json.JSONObject;

/**
 * One conversation of the message list: the contact (id, name and picture), how many of their
 * messages are unread, the text of the last message (timeText) and when it was sent (dateTime).
 */
public final class LastMessageItem {
	public long id;
	public String title;
	public int unreadCount;
	public String timeText;
	public String dateTime;
	public String avatarUrl;

	LastMessageItem(JSONObject json) {
		// Missing fields read as 0 or empty strings, never null.
		id = json.optLong("ID");
		title = json.optString("Title");
		// unreadCount is 0 where the answer leaves it out.
		unreadCount = json.optInt("UnreadCount");
		timeText = json.optString("LastMessage");
		dateTime = json.optString("DateTime");
		avatarUrl = json.optString("AvatarUrl");
	}
}
