package mvc;

/**
 * Represents a Model whose value is directly addressed and held within the
 * Model. It typically implements getValue() as simply reading the value.
 * Changes that affect the value should modify the value and then notify
 * Observers; the notification method is protected, so that subclasses can
 * choose the visibility of their change-value methods.
 * 
 * @param <T> the type of the returned value
 */

public abstract class DirectModel<T> implements Model<T> {
	
	/**
	 * Executes each Callback in the Observer list. Subclasses should call this
	 * method in order to signal changes in the Model state.
	 */
	protected void notifyObservers() {
		// Runs the callbacks synchronously, in registration order.
		notifier.executeCallbacks();
	}
	
	/**
	 * The executor is held rather than inherited, so notifyObservers is the only way to trigger
	 * it.
	 */
	CallbackExecutor notifier = new CallbackExecutor();
	
	@Override
	public void addCallback(Callback cbk) {
		notifier.addCallback(cbk);
	}
	@Override
	public void removeCallback(Callback cbk) {
		notifier.removeCallback(cbk);
	}
}
