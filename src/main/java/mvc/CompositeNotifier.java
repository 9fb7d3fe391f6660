package mvc;

import java.util.ArrayList;
import java.util.List;

/**
 * This class notifies its observers whenever any of its registered submodels
 * changes.
 */
public class CompositeNotifier extends CallbackExecutor {
	private List<NamedModel<?>> submodels = new ArrayList<NamedModel<?>>();
	
	/**
	 * One shared callback for all submodels, so removeSubmodel can unregister it. Adding a model
	 * twice means notifying twice.
	 */
	private Callback submodelCallback = new Callback() {
		@Override
		public void execute() {
			executeCallbacks();
		}
	};
	
	public void addSubmodel(NamedModel<?> m) {
		submodels.add(m);
		m.addCallback(submodelCallback);
	}
	
	public void removeSubmodel(NamedModel<?> m) {
		m.removeCallback(submodelCallback);
		submodels.remove(m);
	}
}
