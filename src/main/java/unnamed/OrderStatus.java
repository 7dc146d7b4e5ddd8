package unnamed;

import android.text.Html;

/**
 * An order's state and sum as the server words it, in simple HTML.
 */
public final class OrderStatus {
	private final String html;

	public OrderStatus(String html) {
		this.html = html;
	}

	public final CharSequence getText() {
		return Html.fromHtml(html);
	}
}
