package mvc;

/**
 * This interface defines some action to be executed when a model changes state.
 * Regular observers and controllers typically receive the notification and then
 * update themselves to reflect the new state. Generally, the Model won't pass
 * any information about what type of update was done.
 */
public interface Callback {
	/**
	 * Takes no arguments; implementations re-read the model's state themselves.
	 */
	void execute();
}
