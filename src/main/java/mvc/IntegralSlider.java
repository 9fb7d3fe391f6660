/*
 * Edits an integer range model with a Swing slider. The slider's bounds follow the model's range,
 * and every slider change is offered to the model through setModelValue.
 */
package mvc;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IntegralSlider extends IntegralRange.Controller {

	private JSlider slider;
	
	@Override
	protected JComponent createViewComponent() {
		slider = new JSlider();
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				// Slider events raised by setBounds or setViewValue are dropped, because the
				// UpdateManager's updating flag is set while those run.
				setModelValue();
			} });
		return slider;
	}

	@Override
	protected void setBounds(int lo,int hi) {
		BoundedRangeModel boundedRangeModel = slider.getModel();
		boundedRangeModel.setMinimum(lo);
		// The value is parked at the new minimum; the model's real value is copied in afterwards,
		// since setModel runs the view update after the bounds.
		boundedRangeModel.setValue(lo);
		boundedRangeModel.setMaximum(hi);
	}

	@Override
	protected int getViewValue() {
		return slider.getValue();
	}

	@Override
	protected void setViewValue(int val) {
		slider.setValue(val);
	}
	
	public IntegralSlider(IntegralRange.Model m) {
		super(m);
	}
}
