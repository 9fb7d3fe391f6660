package mvc;

import gui.Viewable;
import gui.WrapMethod;
import gui.Wrapper;

import java.awt.CardLayout;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class implements a View that cycles through a bunch of stacked views.
 * The view changes when the model changes.
 */
public class CardView<T extends Viewable> implements View<T, Choice.Model<? extends T>> {
	private Choice.Model<? extends T> model;
	private CardLayout layout;
	private JPanel panel;
	private Callback callback;
	private HashMap<Object, String> names;
	private WrapMethod wrapMethod;
	
	/**
	 * The model's value must be one of the Choice's values for a card name to be found.
	 */
	private void setView() {
		layout.show(panel, names.get(model.getValue()));
	}
	
	/**
	 * Card names are list positions as strings ("0", "1", ...), mapped from each value.
	 */
	private void setChoice(Choice<? extends Viewable> c) {
		names.clear();
		panel.removeAll();
		int index = 0;
		for (Viewable viewable: c) {
			String name = "" + index;
			names.put(viewable, name);
			panel.add(wrapMethod.getWrapComponent(viewable), name);
			++index;
		}
	}
	
	/**
	 * Blocks construction without a model.
	 */
	private CardView() { }
	/**
	 * The basic constructor for this class. This creates a panel for
	 * the Viewables, allowing them to be swapped in and out. This method
	 * makes each returned component unwrapped.
	 * 
	 * @param m the model for the cycled Viewable objects
	 */
	public CardView(Choice.Model<? extends T> m) {
		this(m, Wrapper.createUnwrappedWrapMethod());
	}
	
	/**
	 * This constructor allows you to configure the component creation method.
	 * 
	 * @param m the model for the cycled Viewable objects
	 * @param wm a WrapMethod for wrapping the returned component
	 */
	public CardView(Choice.Model<? extends T> m, WrapMethod wm) {
		model = m;
		wrapMethod = wm;
		layout = new CardLayout();
		panel = new JPanel(layout);
		callback = new Callback() {
			@Override
			public void execute() {
				setView();
			}
		};
		names = new HashMap<Object, String>();
		setModel(m);
	}
	
	@Override
	public JComponent getViewComponent() {
		return panel;
	}

	@Override
	public void setModel(Choice.Model<? extends T> m) {
		// In the constructor model is already m, so this removes a callback that was never added,
		// which does nothing.
		if (model != null) {
			model.removeCallback(callback);
		}
		panel.removeAll();
		model = m;
		setChoice(model.getChoice());
		model.addCallback(callback);
		// Shows the current value now, since the callback fires only on later changes.
		setView();
	}
}
