/*
 * A value source that observers can watch through the callback registry it extends.
 */
package mvc;

public interface Model<T> extends CallbackRegistry {
	
	public T getValue();
}
