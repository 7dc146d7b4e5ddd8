package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer: the JSON object that the response classes read.
 */
public final class HttpResult {
	public final String text;
	public final JSONObject json;
	/** The answer's status ("StatusInfo"). */
	public final ActionResult header;
	/** An update check's answer: the newest version, its notes and where to download it. */
	public final String version, notes, downloadUrl;

	public HttpResult(String text) throws JSONException {
		this.text = text;
		// new JSONObject throws JSONException where the text is not one JSON object, so a
		// malformed answer fails here, before any field is read.
		this.json = new JSONObject(text);
		this.header = new ActionResult(getObject("StatusInfo"));
		this.version = json.optString("Version");
		this.notes = json.optString("Notes");
		this.downloadUrl = json.optString("Url");
	}

	/**
	 * The named part of the answer, or an empty object where the answer has none.
	 */
	public final JSONObject getObject(String name) {
		// A missing or non-object part gives an empty object, so readers can use opt methods
		// without a null check.
		JSONObject object = json.optJSONObject(name);
		return object != null ? object : new JSONObject();
	}
}
