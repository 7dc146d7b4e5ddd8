package unnamed;

/**
 * Told when an action that a view started has finished.
 */
public interface ActionCallback {
	void onFinish();
}
