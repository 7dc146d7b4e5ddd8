package unnamed;

/**
 * Reads the payment service's answer ("resultStatus={9000};memo={...};result={...}"): whether the
 * order that it names in result is the one that was to be paid.
 */
public final class PayResultParser {
	private final String result;

	public PayResultParser(String answer) {
		int start = answer.indexOf("result={");
		// Takes the text after "result={" up to the last "}": "result={abc}" gives "abc".
		result = start == -1 ? "" : answer.substring(start + "result={".length(), answer.lastIndexOf('}'));
	}

	/** 0 where the answer names no order, 1 where it names another one than info, 2 where this one. */
	public final int parseStatus(String info) {
		if (result.equals("")) {
			return 0;
		}
		// A prefix match: a result that starts with info counts as the same order.
		return result.startsWith(info) ? 2 : 1;
	}
}
