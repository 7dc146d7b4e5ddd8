package unnamed;

import org.json.JSONObject;

/**
 * A person's page as the server sends it: the header (who they are, their counts and two buttons)
 * and the people related to them; either is null where the answer has none.
 */
public final class PersonDetailData {
	public Header header = new Header();
	public PersonRelatedInfo related;

	public PersonDetailData(JSONObject json) {
		JSONObject person = json.optJSONObject("Person");
		// header itself is never null, only its parts.
		header.info = person != null ? new PersonDetailInfo(person) : null;
		// ActionButton.read gets null where a button is missing.
		header.primaryButton = ActionButton.read(json.optJSONObject("PrimaryButton"));
		header.secondaryButton = ActionButton.read(json.optJSONObject("SecondaryButton"));
		// related is null unless Related is an object.
		related = json.optJSONObject("Related") != null ? new PersonRelatedInfo(json.optJSONObject("Related")) : null;
	}

	/** The page's header: the person and the buttons. */
	public static final class Header {
		public PersonDetailInfo info;
		public ActionButton primaryButton;
		public ActionButton secondaryButton;
	}
}
