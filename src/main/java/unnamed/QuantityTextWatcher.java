package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the buyer types into a seller's row of the order cart as the comment to that seller.
 */
final class QuantityTextWatcher implements TextWatcher {
	private CartEntry entry;

	/**
	 * The adapter argument is not kept.
	 */
	QuantityTextWatcher(OrderCartAdapter adapter, CartEntry entry) {
		this.entry = entry;
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}

	public final void afterTextChanged(Editable text) {
		// Each edit replaces the whole comment with the field's full text.
		entry.draft.comment = text.toString();
	}
}
