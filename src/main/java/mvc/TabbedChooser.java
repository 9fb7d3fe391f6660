/*
 * Presents a choice model's options as tab titles and writes the selected tab back to the model by
 * index. Titles come from a converter: toString by default, a given converter, or a namer wrapped
 * as one. The width passed to each constructor fixes the tab strip's width.
 */
package mvc;

import conversion.Converter;
import conversion.Namer;
import conversion.NamerConverter;
import conversion.ToStringConverter;

import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedChooser<T> extends Choice.ControllerImplementation<T,String> {

	private Tabber tabber;
	
	@Override
	protected JComponent createViewComponent() {
		tabber = new Tabber();
		tabber.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				setModelValue();
			} });
		return tabber;
	}

	@Override
	protected void setDisplayObjects(Iterator<String> nms) {
		// Old tabs are removed first, so tab indices match option indices.
		tabber.removeAll();
		while (nms.hasNext())
			tabber.add(nms.next());
		// The sizer runs again at the component's current width once the tabs change.
		tabber.setWidth();
	}

	@Override
	protected void setViewIndex(int index) {
		tabber.setSelectedIndex(index);
	}

	@Override
	protected int getViewIndex() {
		return tabber.getSelectedIndex();
	}

	public TabbedChooser(Choice.Model<? extends T> m,int w) {
		super(m,new ToStringConverter());
		// This relies on the superclass constructor having called createViewComponent, where
		// tabber is assigned.
		tabber.setWidth(w);
	}
	
	public TabbedChooser(Choice.Model<? extends T> m,Converter<? super T,? extends String> cvtr,int w) {
		super(m,cvtr);
		tabber.setWidth(w);
	}
	
	public TabbedChooser(Choice.Model<? extends T> m,Namer<? super T> nmr,int w) {
		super(m,new NamerConverter<T>(nmr));
		tabber.setWidth(w);
	}
}
