package unnamed;

/**
 * An answer that carries only its status.
 */
public final class PasswordResponse {
	public ActionResult result;

	/**
	 * Throws JSONException where HttpResult cannot read the text.
	 */
	public PasswordResponse(String text) throws org.json.JSONException {
		this(new HttpResult(text));
	}

	public PasswordResponse(HttpResult answer) {
		this.result = new ActionResult(answer.getObject("StatusInfo"));
	}
}
