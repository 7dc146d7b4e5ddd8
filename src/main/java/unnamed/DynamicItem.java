package unnamed;

import org.json.JSONObject;

/**
 * One entry about a user, as the user info shows it: who the user is.
 */
public final class DynamicItem {
	public User user;

	public DynamicItem(JSONObject json) {
		this.user = new User(json.optJSONObject("User") != null ? json.optJSONObject("User") : new JSONObject());
	}

	/** A user: the id, the name and the avatar's address. */
	public static final class User {
		public long uid;
		public String nickname;
		public String avatarUrl;

		User(JSONObject json) {
			this.uid = json.optLong("UID");
			this.nickname = json.optString("NickName");
			this.avatarUrl = json.optString("AvatarUrl");
		}
	}
}
