package unnamed;

/**
 * Told of each step that an action that a view started reaches.
 */
public interface IntCallback {
	void onStepResult(int step);
}
