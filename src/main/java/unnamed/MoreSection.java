package unnamed;

import org.json.JSONObject;

/**
 * The section at the end of a list that stands for more sections.
 */
public final class MoreSection extends ListSection {
	/**
	 * Adds nothing to ListSection; the class itself marks the end section.
	 */
	MoreSection(JSONObject json) {
		super(json);
	}
}
