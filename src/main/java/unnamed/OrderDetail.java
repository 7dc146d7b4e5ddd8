package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order's detail as the server sends it: its goods rows, then one row for the receiver and
 * the buyer's remark, and the order's own actions (pay, cancel, confirm receipt).
 */
public final class OrderDetail {
	public ActionResult status;
	public ArrayList<OrderEntry> entries = new ArrayList<OrderEntry>();
	public Receiver receiver = new Receiver();
	public Remark remark = new Remark();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderDetail(HttpResult answer) {
		// status is the answer's header as it is, not read from StatusInfo.
		this.status = answer.header;
		// Each part under Order is optional. Missing lists stay empty, and a missing Receiver or
		// Remark keeps empty strings.
		JSONObject order = answer.getObject("Order");
		JSONArray list = order.optJSONArray("Entries");
		for (int i = 0; list != null && i < list.length(); i++) {
			entries.add(new OrderEntry(list.optJSONObject(i)));
		}
		JSONObject part = order.optJSONObject("Receiver");
		if (part != null) {
			receiver.name = part.optString("Name");
			receiver.phone = part.optString("Phone");
			receiver.address = part.optString("Address");
		}
		part = order.optJSONObject("Remark");
		if (part != null) {
			remark.title = part.optString("Title");
			remark.content = part.optString("Content");
		}
		list = order.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			actions.add(new ActionItem(list.optJSONObject(i)));
		}
	}

	/** Who the order goes to. */
	public static final class Receiver {
		/**
		 * Empty strings, not null, where the order has no receiver.
		 */
		public String name = "", phone = "", address = "";
	}

	/** The buyer's note on the order. */
	public static final class Remark {
		public String title = "", content = "";
	}
}
