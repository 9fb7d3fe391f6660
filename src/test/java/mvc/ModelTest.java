/*
 * Tests how changes travel between models: a CompositeModel takes its value from whichever
 * submodel a Choice selects, a CompositeNotifier relays changes from the submodels added to it,
 * and a DerivedModelBase recomputes from its source models. Counter callbacks count the
 * notifications at each step.
 */
package mvc;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.JList;

import org.junit.Test;

public class ModelTest {

	/**
	 * Each execute call stands for one notification received.
	 */
	private static class Counter implements Callback {
		int count;
		public void execute() { ++count; }
	}

	@Test
	public void compositeModelFollowsTheSelectedSubmodel() {
		ViewTest.Value<String> a = new ViewTest.Value<String>("a");
		ViewTest.Value<String> b = new ViewTest.Value<String>("b");
		Choice.Model<ViewTest.Value<String>> selector =
				new Choice<ViewTest.Value<String>>(Arrays.asList(a, b)).createModel("sel");
		CompositeModel<String, ViewTest.Value<String>> composite =
				new CompositeModel<String, ViewTest.Value<String>>("c", selector);
		Counter counter = new Counter();
		// The callback is added before any selection changes, so the count starts at zero.
		composite.addCallback(counter);
		assertEquals("a", composite.getValue());
		JList<?> list = (JList<?>) new ListChooser<ViewTest.Value<String>>(selector).getViewComponent();
		// Switching the selection to b notifies once, and a later change in b notifies again.
		list.setSelectedIndex(1);
		assertEquals("b", composite.getValue());
		assertEquals(1, counter.count);
		b.set("b2");
		assertEquals("b2", composite.getValue());
		assertEquals(2, counter.count);
		// The submodel no longer selected is not followed.
		a.set("a2");
		assertEquals(2, counter.count);
	}

	@Test
	public void notifierAndDerivedModelForwardSourceChanges() {
		ViewTest.Value<Integer> x = new ViewTest.Value<Integer>(2);
		ViewTest.Value<Integer> y = new ViewTest.Value<Integer>(3);
		ConstantModel<Integer> k = new ConstantModel<Integer>("k", 100);
		CompositeNotifier notifier = new CompositeNotifier();
		notifier.addSubmodel(x);
		notifier.addSubmodel(y);
		// The instance initializer registers x and the constant k as sources; y is never a source
		// of the sum.
		DerivedModelBase<Integer> sum = new DerivedModelBase<Integer>() {
			{ addSourceModel(x); addSourceModel(k); }
			protected Integer computeValue() { return x.getValue() + k.getValue(); }
		};
		Counter notified = new Counter();
		Counter derived = new Counter();
		notifier.addCallback(notified);
		sum.addCallback(derived);
		// Setting x to 10 gives 10 + 100 = 110, and both the notifier and the sum report exactly
		// one change.
		x.set(10);
		assertEquals(110, (int) sum.getValue());
		assertEquals(1, notified.count);
		assertEquals(1, derived.count);
		// Once y is removed, its change reaches neither callback, so both counts stay at 1.
		notifier.removeSubmodel(y);
		y.set(11);
		assertEquals(1, notified.count);
		assertEquals(1, derived.count);
	}
}
