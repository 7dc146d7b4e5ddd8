package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The people related to a person (UserInfo), and the action that lists more of them (null where
 * there are no more).
 */
public final class PersonRelatedInfo {
	public ArrayList<UserInfo> items = new ArrayList<UserInfo>();
	public ActionItem moreAction;

	public PersonRelatedInfo(JSONObject json) {
		JSONArray list = json.optJSONArray("Users");
		// A missing Users array leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(DynamicItem.user(list.optJSONObject(i)));
		}
		// Only an absent MoreAction object gives null.
		moreAction = json.optJSONObject("MoreAction") != null ? new ActionItem(json.optJSONObject("MoreAction")) : null;
	}
}
