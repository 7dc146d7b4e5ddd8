package unnamed;

import java.io.Serializable;

/**
 * One picture of a picture row: where it is and the content that it stands for.
 */
public final class ImageRef implements Serializable {
	/**
	 * Empty, not null, until set.
	 */
	public String url = "";
	public String sourceId = "";
}
