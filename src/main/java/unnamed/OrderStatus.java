package unnamed;

import android.text.Html;

/**
 * Text as the server words it, in simple HTML: an order's state and sum, a person's description.
 */
public final class OrderStatus {
	private final String html;

	public OrderStatus(String html) {
		this.html = html;
	}

	/**
	 * Parsed anew on each call; only the raw HTML is kept.
	 */
	public final CharSequence getText() {
		return Html.fromHtml(html);
	}
}
