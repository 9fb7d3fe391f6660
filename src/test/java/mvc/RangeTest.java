/*
 * Tests that integral and real sliders mirror their range models in both directions, and that
 * range constructors refuse empty ranges and start values outside the bounds.
 */
package mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.swing.JSlider;

import org.junit.Test;

public class RangeTest {

	@Test
	public void integralSliderAndModelFollowEachOther() {
		// The arguments are the minimum, the maximum and the start, as the slider's bounds and
		// initial value confirm.
		IntegralRange.Model model = new IntegralRange(-5, 20, 3).createModel("n");
		IntegralSlider slider = new IntegralSlider(model);
		JSlider jSlider = (JSlider) slider.getViewComponent();
		assertEquals(-5, jSlider.getMinimum());
		assertEquals(20, jSlider.getMaximum());
		assertEquals(3, jSlider.getValue());
		jSlider.setValue(12);
		assertEquals(12, model.getIntValue());
		model.setIntValue(-2);
		assertEquals(-2, jSlider.getValue());
	}

	@Test
	public void realSliderMapsPositionsLinearly() {
		// The assertions show a linear map: position 50 gives 1.0 within 0.0 to 2.0, and 1.5 maps
		// back to position 75.
		RealRange.Model model = new RealRange(0.0, 2.0).createModel("x");
		RealSlider slider = new RealSlider(model);
		JSlider jSlider = (JSlider) slider.getViewComponent();
		jSlider.setValue(50);
		assertEquals(1.0, model.getDoubleValue(), 1e-9);
		model.setDoubleValue(1.5);
		assertEquals(75, jSlider.getValue());
	}

	@Test
	public void rangesRefuseEmptyRangesAndOutsideStarts() {
		// Each constructor here must throw IllegalArgumentException, because the maximum is below
		// the minimum or the start lies outside the bounds; fail is reached only if construction
		// succeeds.
		Runnable[] refused = {
			() -> new IntegralRange(2, 1),
			() -> new IntegralRange(0, 10, 11),
			() -> new IntegralRange(0, 10, -1),
			() -> new RealRange(1.0, 0.5),
			() -> new RealRange(0.0, 1.0, 1.5),
		};
		for (Runnable r: refused) {
			try {
				r.run();
				fail("accepted");
			} catch (IllegalArgumentException expected) { }
		}
		// A range whose minimum equals its maximum is accepted and starts at its single value.
		assertEquals(4, new IntegralRange(4, 4).createModel("one").getIntValue());
	}
}
