package mvc;

/**
 * This class represents a Model whose value comes from one of several
 * submodels, the one currently selected by a Choice.Model. You can have
 * CompositeModels of CompositeModels. Observers are notified when either the
 * selected submodel or the value of the selected submodel changes.
 *
 * @param <T> the more general type of value represented
 * @param <S> the more specific providing type of value of the submodels
 */
public class CompositeModel<T, S extends NamedModel<? extends T>> extends CallbackExecutor implements NamedModel<T> {
	private String name;
	private Choice.Model<S> submodelModel;
	/**
	 * Must always be the submodel that currently holds valueChangeCallback, so the callback can be
	 * taken back off it.
	 */
	private S selectedSubmodel;
	// Forwards value changes of the selected submodel to this model's
	// observers.
	private Callback valueChangeCallback;
	
	private CompositeModel() {	} // no default constructor
	
	public CompositeModel(String nm, Choice<S> mc) {
		// Builds its own Choice.Model with the same name, starting at index 0.
		this(nm, mc.createModel(nm));
	}
	public CompositeModel(String nm, Choice.Model<S> smm) {
		name = nm;
		submodelModel = smm;
		selectedSubmodel = submodelModel.getValue();
		
		valueChangeCallback = new Callback() {
			@Override
			public void execute() {
				CompositeModel.this.executeCallbacks();
			}
		};
		// Only the selected submodel is observed; changes to the others are not reported.
		selectedSubmodel.addCallback(valueChangeCallback);
		
		// We need to keep track of the selected submodel. When it changes,
		// move the value change callback to the newly selected submodel.
		Callback submodelChangeCallback = new Callback() {
			@Override
			public void execute() {
			// Remove the old callback and get the new model/submodel. Install
			// this object's callback to pass update info from the new model
				CompositeModel.this.selectedSubmodel.removeCallback(valueChangeCallback);
				CompositeModel.this.selectedSubmodel = CompositeModel.this.submodelModel.getValue();
				CompositeModel.this.selectedSubmodel.addCallback(valueChangeCallback);
			// Execute internal callbacks to notify that the value of this model
			// may have changed.
				CompositeModel.this.executeCallbacks();
			}
		};
		// This fires on every index change, including a reselection of the same submodel.
		submodelModel.addCallback(submodelChangeCallback);
	}
	
	@Override
	public String getName() { return name; }

	@Override
	public T getValue() { return selectedSubmodel.getValue(); }

	public S getSelectedSubmodel() { return selectedSubmodel; }
	public Choice.Model<S> getSubmodelModel() { return submodelModel; }
}
