package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A server answer about messages: its status, the message that was sent, a page of conversations
 * (LastMessageItem) or of one conversation's messages (MessageItem, newest first) with the people
 * in it, and how many pages there are.
 */
public final class MessageResponse {
	public ActionResult status;
	public MessageItem item;
	public ArrayList items = new ArrayList();
	public ArrayList<UserInfo> users = new ArrayList<UserInfo>();
	public Paging pageInfo = new Paging();

	public MessageResponse(HttpResult http) {
		status = http.header;
		item = new MessageItem(http.getObject("Message"));
		// Conversations and Messages both go into the one untyped items list, conversations first;
		// a missing array adds nothing.
		JSONArray list = http.json.optJSONArray("Conversations");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new LastMessageItem(list.optJSONObject(i)));
		}
		list = http.json.optJSONArray("Messages");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new MessageItem(list.optJSONObject(i)));
		}
		list = http.json.optJSONArray("Users");
		for (int i = 0; list != null && i < list.length(); i++) {
			// Each user is read with opt calls, so missing fields come out as 0 or an empty
			// string.
			JSONObject json = list.optJSONObject(i);
			UserInfo user = new UserInfo();
			user.userId = json.optLong("UserID");
			user.name = json.optString("UserName");
			user.avatarUrl = json.optString("AvatarUrl");
			user.description = new OrderStatus(json.optString("Description"));
			users.add(user);
		}
		// An answer without PageCount counts as one page, not zero.
		pageInfo.totalPages = http.getObject("PageInfo").optInt("PageCount", 1);
		pageInfo.lastTime = http.getObject("PageInfo").optString("LastTime");
	}

	/** How many pages there are, and when the newest message was sent. */
	public static final class Paging {
		public int totalPages;
		public String lastTime;
	}
}
