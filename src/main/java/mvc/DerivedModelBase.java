package mvc;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class provides a base class for some Model whose value is
 * computed only when the value is revealed, i.e., only when getValue() is
 * calculated. It handles management of Callback and addition of source Models.
 * Classes that extend this class must implement computeValue() to return the
 * value as of the moment it is called.
 *
 * @param <T> the type of the modeled value
 */
public abstract class DerivedModelBase<T> implements Model<T> {

	private List<Callback> callbackList = new ArrayList<Callback>();
	private List<Model<?>> sourceModels = new ArrayList<Model<?>>();
	/**
	 * Any source change is forwarded; the value is recomputed on the next read.
	 */
	private Callback sourceModelCallback = new Callback() {
		@Override
		public void execute() {
			executeCallbacks();
		}
	};
	private T value;

	private void executeCallbacks() {
		for (Callback callback: callbackList) {
			callback.execute();
		}
	}
	
	protected void addSourceModel(Model<?> m) {
		sourceModels.add(m);
		m.addCallback(sourceModelCallback);
	}
	
	protected abstract T computeValue();

	/**
	 * No caching: every read runs computeValue again.
	 */
	@Override
	public final T getValue() { return computeValue(); }

	@Override
	public void addCallback(Callback cbk) { callbackList.add(cbk); }
	
	@Override
	public void removeCallback(Callback cbk) { callbackList.remove(cbk); }
}
