/*
 * Presents a choice model's options as strings in a Swing list and writes the user's selection
 * back to the model by index. Each option becomes a display string through a converter: toString
 * by default, a given converter, or a namer wrapped as one. The inherited controller drives the
 * list through the three overridden hooks.
 */
package mvc;

import conversion.Converter;
import conversion.Namer;
import conversion.NamerConverter;
import conversion.ToStringConverter;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListChooser<T> extends Choice.ControllerImplementation<T,String> {

	private DefaultListModel model;
	private JList list;
	
	@Override
	protected JComponent createViewComponent() {
		model = new DefaultListModel();
		list = new JList(model);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent ev) {
				setModelValue();
			} });
		return list;
	}

	@Override
	protected void setDisplayObjects(Iterator<String> nms) {
		// Clearing first makes the list hold exactly the given names, in iteration order, so list
		// indices match option indices.
		model.clear();
		while(nms.hasNext())
			model.addElement(nms.next());
	}

	@Override
	protected void setViewIndex(int index) {
		list.setSelectedIndex(index);
	}

	@Override
	protected int getViewIndex() {
		// JList returns -1 when nothing is selected.
		return list.getSelectedIndex();
	}

	public ListChooser(Choice.Model<? extends T> m) {
		super(m,new ToStringConverter());
	}
	
	public ListChooser(Choice.Model<? extends T> m,Converter<? super T,? extends String> cvtr) {
		super(m,cvtr);
	}
	
	public ListChooser(Choice.Model<? extends T> m,Namer<? super T> nmr) {
		super(m,new NamerConverter<T>(nmr));
	}
}
