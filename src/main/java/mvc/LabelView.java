/*
 * Shows a model's value as label text using toString, and refreshes it on each model callback.
 * Swapping models moves the callback and shows the new value at once.
 */
package mvc;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class LabelView implements View<Object,Model<? extends Object>> {

	private JLabel label;
	private Callback callback;
	private Model<? extends Object> model;
	
	public LabelView(Model<? extends Object> m) {
		label = new JLabel();
		callback = new Callback() {
			public void execute() {
				label.setText(model.getValue().toString());
			} };
		setModel(m);
	}
	
    public JComponent getViewComponent() {
		return label;
	}
	
	public void setModel(Model<? extends Object> m) {
		if (model != null)
			model.removeCallback(callback);
		model = m;
		model.addCallback(callback);
		label.setText(model.getValue().toString());
	}
}
