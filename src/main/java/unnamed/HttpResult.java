package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer: the JSON object that the response classes read.
 */
public final class HttpResult {
	public final String text;
	public final JSONObject json;

	public HttpResult(String text) throws JSONException {
		this.text = text;
		this.json = new JSONObject(text);
	}

	/**
	 * The named part of the answer, or an empty object where the answer has none.
	 */
	public final JSONObject getObject(String name) {
		JSONObject object = json.optJSONObject(name);
		return object != null ? object : new JSONObject();
	}
}
