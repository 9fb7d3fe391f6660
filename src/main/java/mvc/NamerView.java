/*
 * Shows a named model's value in a centred label, with text produced by a namer, and redraws it on
 * each model callback. getName passes through the model's name.
 */
package mvc;

import conversion.Namer;

import gui.NamedViewable;

import javax.swing.JLabel;

public class NamerView<T> implements NamedViewable,View<T,NamedModel<? extends T>> {

	private JLabel label;
	private Callback callback;
	private NamedModel<? extends T> model;
	private Namer<? super T> namer;

	private void setLabelText() {
		label.setText(namer.getName(model.getValue()));
	}
	
	private NamerView() {}
	
	/**
	 * Without a namer, the label shows the value's toString through ObjectNamer.
	 */
	public NamerView(NamedModel<? extends T> m) {
		this(m,new ObjectNamer());
	}
	
	public NamerView(NamedModel<? extends T> m,Namer<? super T> nmr) {
		label = new JLabel("",JLabel.CENTER);
		callback = new Callback() {
			public void execute() {
				setLabelText();
			} };
		// The namer must be set before setModel, because setModel renders the label straight away.
		namer = nmr;
		setModel(m);
	}

	public String getName() {
		return model.getName();
	}
	
    public JLabel getViewComponent() {
		return label;
	}
	
	public void setModel(NamedModel<? extends T> m) {
		if (model != null) model.removeCallback(callback);
		model = m;
		if (model != null) model.addCallback(callback);
		setLabelText();
	}
}
