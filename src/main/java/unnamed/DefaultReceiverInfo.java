package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to the receiver list request: its status and the account's addresses, the
 * default one marked.
 */
public final class DefaultReceiverInfo implements Serializable {
	public ActionResult result;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();
	public boolean hasReceivers;

	public DefaultReceiverInfo(HttpResult answer) {
		result = new ActionResult(answer.getObject("StatusInfo"));
		// A missing Receivers array leaves the list empty and hasReceivers false.
		JSONArray list = answer.json.optJSONArray("Receivers");
		for (int i = 0; list != null && i < list.length(); i++) {
			receivers.add(new ReceiverInfo(list.optJSONObject(i)));
		}
		// Worked out once, here; later changes to receivers do not update it.
		hasReceivers = !receivers.isEmpty();
	}
}
