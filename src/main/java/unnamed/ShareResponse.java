package unnamed;

import java.io.Serializable;

/**
 * The server's answer to a share or an action form: its status, which a success hands on to the
 * screen that shows it ("ApiFormShowList").
 */
public final class ShareResponse implements Serializable {
	public ActionResult apiResult;

	public ShareResponse(HttpResult result) {
		apiResult = new ActionResult(result.getObject("StatusInfo"));
	}
}
