package unnamed;

import org.json.JSONObject;

/**
 * The row at the end of a list that stands for more rows.
 */
public final class MoreEntry extends ListEntry {
	/**
	 * Reads the same fields as any list row; only its type marks it.
	 */
	MoreEntry(JSONObject json) {
		super(json);
	}
}
