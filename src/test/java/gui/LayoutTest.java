/*
 * Checks the gui layout helpers by their sizes. Wrapper.paneled fixes a component's minimum and
 * maximum size, scrolled never scrolls sideways, and named puts the viewable's name in a titled
 * border and caps its size at its preferred size. Spacer sizes itself in multiples of its font
 * size. GriddedPanel wraps equal cells into as many rows as the viewport width requires.
 */
package gui;

import static gui.DialogDriver.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class LayoutTest {

    @Test
    public void wrappersSizeAndTitle() {
	JLabel label = new JLabel("label");
	JPanel paneled = Wrapper.paneled(label, 80, 40);
	assertEquals(new Dimension(80, 40), paneled.getMinimumSize());
	assertEquals(new Dimension(80, 40), paneled.getMaximumSize());
	assertEquals(label, paneled.getComponent(0));
	JScrollPane scrolled = Wrapper.scrolled(label);
	assertEquals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER, scrolled.getHorizontalScrollBarPolicy());

	NamedViewable named = new NamedViewable() {
	    public JLabel getViewComponent() { return label; }
	    public String getName() { return "Title"; }
	};
	JPanel titled = Wrapper.named(named);
	assertEquals("Title", ((TitledBorder) titled.getBorder()).getTitle());
	// Pinned to a size that holds both the title and the component.
	assertEquals(titled.getPreferredSize(), titled.getMaximumSize());
	assertTrue(titled.getPreferredSize().width > label.getPreferredSize().width);
	assertTrue(titled.getPreferredSize().height > label.getPreferredSize().height);

	Spacer spacer = new Spacer(2f, 1.5f);
	float size = spacer.getFont().getSize2D();
	// With a 12-point font, factors 2 and 1.5 give a preferred size of 24 by 18.
	assertEquals(new Dimension(Math.round(2 * size), Math.round(1.5f * size)), spacer.getPreferredSize());
    }

    @Test
    public void griddedPanelWrapsCellsIntoRows() throws Exception {
	GriddedPanel grid = new GriddedPanel();
	// No rows yet, so a block scroll moves nothing.
	assertEquals(0, grid.getScrollableBlockIncrement(new Rectangle(0, 0, 110, 200), SwingConstants.VERTICAL, 1));
	// Six cells, each 50 by 20.
	for (int i = 0; i < 6; ++i) grid.add(Wrapper.unwrapped(new JLabel("" + i), 50, 20));
	JFrame frame = new JFrame();
	// The frame is built and shown on the event thread; the viewport is 110 wide and 200 high.
	edt(() -> {
	    frame.add(Wrapper.scrolled(grid, 110, 200));
	    frame.pack();
	    frame.setVisible(true);
	});
	try {
	    // Layout can take several passes after showing, so the test revalidates up to twenty
	    // times, 50 ms apart, until the height is 60.
	    for (int i = 0; i < 20 && grid.getPreferredSize().height != 60; ++i) {
		edt(() -> frame.validate());
		Thread.sleep(50);
	    }
	    // Two cells fit across 110 pixels, so six cells take three rows.
	    assertEquals(60, grid.getPreferredSize().height);
	    // The third cell starts the second row, 20 pixels down.
	    assertEquals(20, grid.getComponent(2).getY());
	} finally {
	    frame.dispose();
	}
    }
}
