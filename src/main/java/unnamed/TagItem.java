package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One choice of a form field: the value that is sent, the label that shows, and whether it is
 * ticked at first.
 */
public final class TagItem implements Serializable {
	public String value;
	public String label;
	public boolean checked;

	public TagItem(JSONObject json) {
		this.value = json.optString("Value");
		this.label = json.optString("Label");
		// A missing "Checked" reads as false, so the choice starts unticked.
		this.checked = json.optBoolean("Checked");
	}
}
