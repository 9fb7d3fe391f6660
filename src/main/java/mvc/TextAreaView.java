/*
 * Shows a model's value as the text of a text area and refreshes it on each model callback.
 * Concatenating with an empty string turns a null value into "null" instead of failing.
 */
package mvc;

import javax.swing.JComponent;
import javax.swing.JTextArea;

public class TextAreaView implements View<Object,Model<? extends Object>> {

	private JTextArea textArea;
	private Callback callback;
	private Model<? extends Object> model;
	
	public TextAreaView(Model<? extends Object> m) {
		textArea = new JTextArea();
		callback = new Callback() {
			public void execute() {
				textArea.setText("" + model.getValue());
			} };
		setModel(m);
	}
	
    public JComponent getViewComponent() {
		return textArea;
	}
	
	public void setModel(Model<? extends Object> m) {
		if (model != null)
			model.removeCallback(callback);
		model = m;
		model.addCallback(callback);
		textArea.setText("" + model.getValue());
	}
}
