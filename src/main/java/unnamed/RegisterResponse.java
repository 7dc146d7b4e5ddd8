package unnamed;

/**
 * The answer to an automatic registration: the new account and its login string.
 */
public final class RegisterResponse {
	public ActionResult status;
	public String loginString;
	public String username;
	public String password;

	public RegisterResponse(HttpResult result) {
		// Each text field is empty when its key is missing.
		this.status = new ActionResult(result.getObject("StatusInfo"));
		this.loginString = result.json.optString("LoginStr");
		this.username = result.json.optString("UserName");
		this.password = result.json.optString("PassWord");
	}
}
