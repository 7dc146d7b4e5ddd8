package unnamed;

import java.io.Serializable;

/**
 * A sum of money as the server gives it: the amount as text ("12.50") and the currency symbol
 * that it shows with.
 */
public final class Price implements Serializable {
	public String amount;
	public String currencySymbol;

	public Price(String amount, String currencySymbol) {
		this.amount = amount;
		this.currencySymbol = currencySymbol;
	}

	/**
	 * Symbol first, then amount: "$" and "12.50" give "$12.50".
	 */
	public final String toDisplayString() {
		return currencySymbol + amount;
	}
}
