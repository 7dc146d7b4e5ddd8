package unnamed;

/**
 * Runs the order cart's submit on a thread of its own, once the loading dialog shows.
 */
final class CheckoutRunnable implements Runnable {
	final CheckoutClickListener listener;

	CheckoutRunnable(CheckoutClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// Each run starts a fresh thread, so the submit stays off the UI thread.
		new Thread(new SubmitOrderRunnable(this)).start();
	}
}
