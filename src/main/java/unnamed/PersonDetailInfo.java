package unnamed;

import org.json.JSONObject;

/**
 * Who a person is: picture, name, gender, description and remark, and three counts (as posts,
 * followers, following), each with its label and the action that lists it.
 */
public final class PersonDetailInfo {
	public String avatarUrl;
	public String name;
	public boolean isFemale;
	public String description;
	public String remark;
	public Stat firstStat;
	public Stat secondStat;
	public Stat thirdStat;

	public PersonDetailInfo(JSONObject json) {
		avatarUrl = json.optString("AvatarUrl");
		name = json.optString("Name");
		isFemale = json.optBoolean("Female");
		description = json.optString("Description");
		remark = json.optString("Remark");
		// Stats must be an array of at least three objects; they are read as the first, second and
		// third count, in that order.
		firstStat = new Stat(json.optJSONArray("Stats").optJSONObject(0));
		secondStat = new Stat(json.optJSONArray("Stats").optJSONObject(1));
		thirdStat = new Stat(json.optJSONArray("Stats").optJSONObject(2));
	}

	/** One count, its label and its action. */
	public static final class Stat {
		public int count;
		public String label;
		public ActionItem action;

		/**
		 * A missing key gives 0 for Count and an empty Label.
		 */
		Stat(JSONObject json) {
			count = json.optInt("Count");
			label = json.optString("Label");
			action = DynamicItem.action(json, "Action");
		}
	}
}
