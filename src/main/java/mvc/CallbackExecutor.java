package mvc;

import java.util.ArrayList;
import java.util.List;

/**
 * Since the addCallback() and removeCallback() interface is so common, put
 * something here to manage a set of Callbacks and do a completely trivial
 * implementation of CallbackRegistry right here.
 */
public class CallbackExecutor implements CallbackRegistry {
	/**
	 * Duplicates are allowed: a callback added twice runs twice, and each removeCallback drops one
	 * occurrence.
	 */
	private List<Callback> callbackList = new ArrayList<Callback>();

	/**
	 * Iterate through all the callbacks and execute them. This is common across
	 * all classes that have callbacks, so put it here.
	 */
	protected void executeCallbacks() {
		// Callbacks run in registration order. Adding or removing callbacks from inside one throws
		// ConcurrentModificationException.
		for(Callback callback: callbackList) {
			callback.execute();
		}
	}

	@Override
	public void addCallback(Callback cbk) {
		callbackList.add(cbk);
	}
	
	@Override
	public void removeCallback(Callback cbk) {
		callbackList.remove(cbk);
	}
}
