/*
 * Keeps a controller's view and model in step without echo loops. One updating flag lets only one
 * direction run at a time: view edits reach the model through setModelValue, and model changes
 * reach the view through a registered responder.
 */
package mvc;

public class UpdateManager<T,TM extends NamedModel<? extends T>> {
	
	private TM model;
	private Callback modelResponder;
	
	private Callback updateModelCallback;
	private Callback replaceModelCallback;
	private Callback updateViewCallback;
	
	private boolean updating;
	
	private UpdateManager() {}
	
	public UpdateManager(TM m,Callback umc,Callback rmc,Callback uvc) {
		model = m;
		updateModelCallback = umc;
		replaceModelCallback = rmc;
		updateViewCallback = uvc;
		modelResponder = new Callback() {
			public void execute() {
				if (!updating) {
					updating = true;
					updateViewCallback.execute();
					updating = false;
				} } };
	}
	
	public void setModel(TM m) {
		if (model != null)
			model.removeCallback(modelResponder);
		model = m;
		// Bounds are reset with the flag set, so view events they raise are not written to the
		// model. The view is then synced before the responder is registered.
		updating = true;
		replaceModelCallback.execute();
		updating = false;
		modelResponder.execute();
		model.addCallback(modelResponder);
	}
	
	public TM getModel() {
		return model;
	}
	
	public void setModelValue() {
		if (!updating) {
			updating = true;
			updateModelCallback.execute();
			updating = false;
		}
	}
}
