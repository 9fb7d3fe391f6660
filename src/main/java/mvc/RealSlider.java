/*
 * Edits a real range model with an integer Swing slider. A scaler converts between slider
 * positions and real values in each direction. The slider keeps its own integer bounds, and every
 * slider change is offered to the model through setModelValue.
 */
package mvc;

import conversion.MutableLinearScaler;
import conversion.Scaler;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RealSlider extends RealRange.Controller {
	
	private JSlider slider;
	private MutableLinearScaler scaler;
	
	@Override
	protected JComponent createViewComponent() {
		slider = new JSlider();
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				setModelValue();
			} });
		scaler = new MutableLinearScaler();
		return slider;
	}

	@Override
	protected void setBounds(double lo,double hi) {
		// The slider's minimum and maximum are paired with lo and hi. The slider's bounds
		// themselves are not changed.
		scaler.setScale(slider.getMinimum(),lo,slider.getMaximum(),hi);
	}

	@Override
	protected double getViewValue() {
		return scaler.scale(slider.getValue());
	}

	@Override
	protected void setViewValue(double val) {
		Scaler inverseScaler = scaler.getReverseScaler();
		// The reverse scaler gives a real-valued position, which is rounded to the nearest whole
		// slider step.
		slider.setValue((int)Math.round(inverseScaler.scale(val)));
	}
	
	public RealSlider(RealRange.Model m) {
		super(m);
	}
}
