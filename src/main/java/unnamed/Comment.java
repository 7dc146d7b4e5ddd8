package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on goods: who wrote it, when, its text and pictures, whether the user may delete it,
 * the user that a reply to it goes to, and its votes: how many, and whether the user may still
 * give one.
 */
public final class Comment implements Serializable {
	public long commentId;
	public long userId;
	public String userName;
	public String avatarUrl;
	public int userType;
	public String time;
	public String content;
	public ArrayList<ImageRef> images = new ArrayList<ImageRef>();
	public boolean deletable;
	public long replyTargetId;
	public boolean canMarkHelpful;
	public int pollCount;

	Comment(JSONObject json) {
		commentId = json.optLong("CommentID");
		userId = json.optLong("UserID");
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		userType = json.optInt("UserType");
		time = json.optString("Time");
		content = json.optString("Content");
		JSONArray list = json.optJSONArray("Images");
		for (int i = 0; list != null && i < list.length(); i++) {
			ImageRef image = new ImageRef();
			// Images come as a plain array of url strings. Each becomes an ImageRef with only its
			// url set.
			image.url = list.optString(i);
			images.add(image);
		}
		// Missing flags read as false: the comment cannot be deleted, and the user cannot vote.
		deletable = json.optBoolean("Deletable");
		// A missing ReplyTargetID reads as 0.
		replyTargetId = json.optLong("ReplyTargetID");
		canMarkHelpful = json.optBoolean("CanMarkHelpful");
		pollCount = json.optInt("Polls");
	}
}
