package mvc;

import conversion.Converter;
import conversion.Namer;
import conversion.NamerConverter;
import conversion.ToStringConverter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * This represents a Choice by means of a JComboBox or a drop-down list. The
 * current selection is shown in a text box, and the drop-down presents the
 * other options.
 */
public class ComboBoxChooser<T> extends Choice.ControllerImplementation<T, String> {
	/**
	 * Assigned inside createViewComponent during superclass construction. It must keep no
	 * initializer, or it would be reset to null afterwards.
	 */
	private JComboBox comboBox;

	@Override
	protected JComponent createViewComponent() {
		comboBox = new JComboBox<String>();
		// JComboBox also fires this when code changes the selection, such as setSelectedIndex or
		// reloading items, so setModelValue runs then too.
		comboBox.addActionListener(
			new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ev) {
					setModelValue();
				}
			});
		return comboBox;
	}

	@Override
	protected void setDisplayObjects(Iterator<String> nms) {
		comboBox.removeAllItems();
		while (nms.hasNext()) {
			comboBox.addItem(nms.next());
		}
	}

	@Override
	protected void setViewIndex(int index) {
		comboBox.setSelectedIndex(index);
	}

	@Override
	protected int getViewIndex() {
		// Returns -1 when nothing is selected.
		return comboBox.getSelectedIndex();
	}
	
	/**
	 * Create the default presentation of a Choice as a JComboBox. The entries
	 * are named by the toString() values of the choices.
	 * 
	 * @param m the Choice Model, for display and modification of the index
	 */
	public ComboBoxChooser(Choice.Model<? extends T> m) {
		super(m, new ToStringConverter());
	}

	public ComboBoxChooser(
				Choice.Model<? extends T> m,
				Converter<? super T, ? extends String> cvtr) {
		super(m, cvtr);
	}
	
	/**
	 * Represent a Choice by means of a JComboBox, using a Namer rather than
	 * the toString() method.
	 * 
	 * @param m the Model for the choice
	 * @param nmr the Namer that renders values into text
	 */
	public ComboBoxChooser(Choice.Model<? extends T> m, Namer<? super T> nmr) {
		super(m, new NamerConverter<T>(nmr));
	}
}
