package unnamed;

import org.json.JSONException;

/**
 * The answer to a login, a registration or a change of user name: its status, the login string
 * that it gives and the user's id.
 */
public final class LoginResponse {
	public ActionResult status;
	public String loginString;
	public long userId;

	public LoginResponse(String text) throws JSONException {
		// Throws JSONException where the text is not a JSON object.
		this(new HttpResult(text));
	}

	public LoginResponse(HttpResult result) {
		this.status = result.header;
		this.loginString = result.json.optString("LoginStr");
		// userId is 0 where the answer leaves it out.
		this.userId = result.json.optLong("UserID");
	}
}
