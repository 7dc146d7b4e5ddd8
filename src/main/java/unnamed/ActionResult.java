package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The status part of a server answer ("StatusInfo"): whether the request succeeded, and the
 * server's message.
 */
public final class ActionResult implements Serializable {
	public boolean success;
	public String message;

	public ActionResult(JSONObject statusInfo) {
		this.success = statusInfo.optBoolean("Success");
		this.message = statusInfo.optString("Message");
	}
}
