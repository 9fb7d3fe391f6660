/*
 * Tests that Swing choosers built on one Choice model stay in step, that a card view shows only
 * the chosen card, and that nested cascaded choosers report the leaf value along the chosen path.
 * Each test builds its models, drives the Swing components directly by setting selection indices,
 * and then checks the model value and the other views.
 */
package mvc;

import static gui.DialogDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import conversion.ClassNameNamer;
import conversion.Converter;

import gui.Spacer;
import gui.Viewable;
import gui.Wrapper;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChooserTest {

	@Test
	public void choosersOnOneModelFollowEachOther() {
		// The three values have different types, so each chooser's naming can be told apart: the
		// combo shows the value's text, the list shows its class name and the tabs wrap it in
		// angle brackets.
		Choice<Object> choice = new Choice<Object>(new Object[] {"a", 2, 3.0});
		Choice.Model<Object> model = choice.createModel("values");
		ComboBoxChooser<Object> combo = new ComboBoxChooser<Object>(model);
		ListChooser<Object> list = new ListChooser<Object>(model, new ClassNameNamer());
		// The cast gives the lambda its target type.
		TabbedChooser<Object> tabs = new TabbedChooser<Object>(model, (Converter<Object, String>) o -> "<" + o + ">", 300);
		JComboBox<?> comboBox = (JComboBox<?>) combo.getViewComponent();
		JList<?> jList = (JList<?>) list.getViewComponent();
		Tabber tabber = (Tabber) tabs.getViewComponent();
		// Index 1 holds the Integer 2, so the combo shows "2" and the list shows "Integer", while
		// the tab at index 2 reads "<3.0>".
		assertEquals("2", comboBox.getItemAt(1));
		assertEquals("Integer", jList.getModel().getElementAt(1));
		assertEquals("<3.0>", tabber.getTitleAt(2));

		// Each of the three views is used once as the source of a selection, and the model and the
		// other views must follow it to the same index.
		comboBox.setSelectedIndex(1);
		assertEquals(2, model.getValue());
		assertEquals(1, jList.getSelectedIndex());
		assertEquals(1, tabber.getSelectedIndex());
		jList.setSelectedIndex(2);
		assertEquals(3.0, model.getValue());
		assertEquals(2, comboBox.getSelectedIndex());
		tabber.setSelectedIndex(0);
		assertEquals("a", model.getValue());
		assertEquals(0, jList.getSelectedIndex());
	}

	/**
	 * Each call makes its own label and returns a Viewable that always hands back that same label,
	 * so the test can later compare by identity.
	 */
	private static Viewable labelled(String text) {
		JLabel label = new JLabel(text);
		return () -> label;
	}

	@Test
	public void cardViewShowsTheChosenCard() {
		List<Viewable> viewables = Arrays.asList(labelled("one"), labelled("two"));
		Choice.Model<Viewable> model = new Choice<Viewable>(viewables).createModel("cards");
		// The wrap method puts each card in its own panel, which is why the chosen card's
		// component is found at index 0 inside a JPanel.
		CardView<Viewable> cardView = new CardView<Viewable>(model, Wrapper.createPaneledWrapMethod());
		ListChooser<Viewable> chooser = new ListChooser<Viewable>(model);
		JComponent panel = cardView.getViewComponent();
		((JList<?>) chooser.getViewComponent()).setSelectedIndex(1);
		JPanel second = (JPanel) panel.getComponent(1);
		assertTrue(second.isVisible());
		assertEquals(viewables.get(1).getViewComponent(), second.getComponent(0));
		assertFalse(panel.getComponent(0).isVisible());
	}

	@Test
	public void cascadedChooserShowsChosenChildAndLeafValue() {
		LeafCascadedChooser<String> red = new LeafCascadedChooser<String>("Red", "#f00");
		LeafCascadedChooser<String> green = new LeafCascadedChooser<String>("Green", "#0f0");
		LeafCascadedChooser<String> white = new LeafCascadedChooser<String>("White", "#fff");
		NonLeafCascadedChooser<String> colours = new NonLeafCascadedChooser<String>("Colours",
				Arrays.<CascadedChooser<String>>asList(red, green));
		NonLeafCascadedChooser<String> top = new NonLeafCascadedChooser<String>("Top",
				Arrays.<CascadedChooser<String>>asList(white, colours));
		// Before anything is chosen, the value comes from the first child at each level, here the
		// leaf White.
		assertEquals("#fff", top.getValue());
		JList<?> topList = find(top.getViewComponent(), JList.class);
		assertEquals("Colours", topList.getModel().getElementAt(1));

		// Choosing Colours nests its view inside Top's, and the value follows Colours' own first
		// child, Red.
		topList.setSelectedIndex(1);
		assertEquals("#f00", top.getValue());
		assertTrue(SwingUtilities.isDescendingFrom(colours.getViewComponent(), top.getViewComponent()));
		JList<?> colourList = find(colours.getViewComponent(), JList.class);
		colourList.setSelectedIndex(1);
		assertEquals("#0f0", top.getValue());

		// The spacer in the Colours view must then be 3 em high, for example Math.round(3 * 12.0)
		// = 36 pixels with a 12-point font.
		top.setSpacerSizeEm(0, 3);
		Spacer spacer = find(colours.getViewComponent(), Spacer.class);
		assertEquals(Math.round(3 * spacer.getFont().getSize2D()), spacer.getPreferredSize().height);
		// Going back to White takes the Colours view out of Top's view again.
		topList.setSelectedIndex(0);
		assertEquals("#fff", top.getValue());
		assertFalse(SwingUtilities.isDescendingFrom(colours.getViewComponent(), top.getViewComponent()));
	}
}
