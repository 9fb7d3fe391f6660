package mvc;

/**
 * A Model with a constant value, typically used when the value of something is
 * set during initialization. A concrete implementation of the Model interface.
 *
 * @param <T> the type of the value
 */
public class ConstantModel<T> implements NamedModel<T> {
	/**
	 * Package-visible; changing these directly notifies no one.
	 */
	String name;
	T value;

	private ConstantModel() { } // no default constructor!
	/**
	 * The value never changes, so there is never a notification.
	 */
	public ConstantModel(String nm, T val) {
		name = nm;
		value = val;
	}

	/**
	 * Returns the name of the Model. Used primarily for GUI labels. Not an
	 * identifer or anything like that.
	 * 
	 * @return the model's name
	 */
	@Override
	public String getName() { return name; }

	/**
	 * Get the current value held within the Model. It may be stored in the
	 * object or computed based on some other state, but in any case it should
	 * be retrievable at any time, completely independent of Observers.
	 * 
	 * @return the current value of the Model
	 */
	@Override
	public T getValue() { return value; }

	/**
	 * This method does nothing: there is no change of state, so there is
	 * nothing to notify the callback about.
	 */
	@Override
	public void addCallback(Callback cbk) { }
	
	/**
	 * This method does nothing: there is no change of state, so there is
	 * nothing to notify the callback about.
	 */
	@Override
	public void removeCallback(Callback cbk) { }
}
