package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user's profile as a personal center shows it ("Profile"), also the answer to a like or an
 * unfollow: the user, whether the signed-in user follows them (the follow's id) and how many do,
 * whether the signed-in user liked the page, how many did and who, and the action that likes it.
 */
public final class ProfileResult implements Serializable {
	public ActionResult status;
	public UserInfo user;
	public boolean followed;
	public int followerCount;
	public String followId;
	public boolean liked;
	public int count;
	/** Who liked the page; null where the answer does not say. */
	public String likeData;
	public ActionItem likeAction;
	/** The address of the user's lists of posts, to which "&kid=" adds the kind. */
	public ActionItem listAction;

	/**
	 * The answer must carry a Profile object; every field below is read from it.
	 */
	public ProfileResult(HttpResult result) {
		status = result.header;
		JSONObject json = result.getObject("Profile");
		user = DynamicItem.user(json);
		followed = json.optBoolean("Followed");
		followerCount = json.optInt("FollowerCount");
		// Null only when FollowID is missing.
		followId = json.has("FollowID") ? json.optString("FollowID") : null;
		liked = json.optBoolean("Liked");
		// The number of users who liked the page.
		count = json.optInt("LikeCount");
		likeData = json.has("LikeData") ? json.optString("LikeData") : null;
		likeAction = DynamicItem.action(json, "LikeAction");
		listAction = DynamicItem.action(json, "ListAction");
	}
}
