package unnamed;

/**
 * The server's answer to adding a receiver address: its status and the new address's id.
 */
final class ReceiverResponse {
	ActionResult result;
	int receiverId;

	ReceiverResponse(HttpResult answer) {
		result = new ActionResult(answer.getObject("StatusInfo"));
		// 0 when ReceiverID is missing.
		receiverId = answer.json.optInt("ReceiverID");
	}
}
