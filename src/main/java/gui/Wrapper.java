/*
 * Static helpers that place a component, or a Viewable's view component, into a common container.
 * The forms are: as is, in a centered FlowLayout panel, in a vertically scrolling pane, or in a
 * panel with a titled border. Each form has an overload taking w and h that fixes the result's
 * minimum, preferred and maximum sizes through unwrapped(T, int, int). The named variants take the
 * title from a name, and two shared WrapMethod instances expose the paneled and unwrapped forms.
 */
package gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

public class Wrapper {
    private Wrapper() {}

    // Return the component itself
    public static JComponent unwrapped(JComponent c) {
	return c;
    }

    /**
     * Pinning all three sizes makes layout managers that honor them keep the component at exactly
     * w by h. The generic type lets callers keep the precise type of what they passed in.
     */
    public static <T extends JComponent> T unwrapped(T c, int w, int h) {
	Dimension dimension = new Dimension(w, h);
	c.setMinimumSize(dimension);
	c.setPreferredSize(dimension);
	c.setMaximumSize(dimension);
	return c;
    }

    public static JComponent unwrapped(Viewable v) {
	return v.getViewComponent();
    }

    public static JComponent unwrapped(Viewable v, int w, int h) {
	return unwrapped(v.getViewComponent(), w, h);
    }

    // Wrap the component in a JPanel with a centered flow layout
    public static JPanel paneled(JComponent c) {
	JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	panel.add(c);
	return panel;
    }

    public static JPanel paneled(JComponent c, int w, int h) {
	// The size applies to the surrounding panel, not to the component inside it.
	return unwrapped(paneled(c), w, h);
    }

    public static JPanel paneled(Viewable v) {
	return paneled(v.getViewComponent());
    }

    public static JPanel paneled(Viewable v, int w, int h) {
	return unwrapped(paneled(v), w, h);
    }

    // Put the component into a JScrollPane
    public static JScrollPane scrolled(JComponent c) {
	// Content wider than the viewport never gets a horizontal scroll bar.
	return new JScrollPane(c, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }

    public static JScrollPane scrolled(JComponent c, int w, int h) {
	return unwrapped(scrolled(c), w, h);
    }

    public static JScrollPane scrolled(Viewable v) {
	return scrolled(v.getViewComponent());
    }

    public static JScrollPane scrolled(Viewable v, int w, int h) {
	return unwrapped(scrolled(v), w, h);
    }

    // Put the component into a JPanel with a titled border
    public static JPanel titled(JComponent c, String ttl) {
	JPanel panel = paneled(c);
	TitledBorder border = BorderFactory.createTitledBorder(ttl);
	panel.setBorder(border);
	Dimension borderDimension = border.getMinimumSize(panel);
	Insets insets = border.getBorderInsets(panel);
	Dimension componentDimension = c.getPreferredSize();
	// The width is the wider of the border's minimum and the component's preferred width, plus the
	// right inset and one pixel. The height stacks the border's minimum height, the component's
	// height and the bottom inset. For example, a border minimum of 60 by 20, a component of 100
	// by 30 and insets of 5 give 106 by 55.
	int width = Math.max(borderDimension.width, componentDimension.width) + insets.right + 1;
	int height = borderDimension.height + componentDimension.height + insets.bottom;
	Dimension dimension = new Dimension(width, height);
	panel.setMinimumSize(dimension);
	panel.setPreferredSize(dimension);
	panel.setMaximumSize(dimension);
	return panel;
    }

    public static JPanel titled(JComponent c, String ttl, int w, int h) {
	return unwrapped(titled(c, ttl), w, h);
    }

    public static JPanel titled(Viewable v, String ttl) {
	return titled(v.getViewComponent(), ttl);
    }

    public static JPanel titled(Viewable v, String ttl, int w, int h) {
	return unwrapped(titled(v, ttl), w, h);
    }

    // Title the component with its name
    public static JPanel named(JComponent c) {
	// The title is the component's own name, as set through setName.
	return titled(c, c.getName());
    }

    public static JPanel named(JComponent c, int w, int h) {
	return titled(c, c.getName(), w, h);
    }

    public static JPanel named(Viewable v) {
	return titled(v, v.getViewComponent().getName());
    }

    public static JPanel named(Viewable v, int w, int h) {
	return unwrapped(named(v), w, h);
    }

    /**
     * A NamedViewable is titled with its own getName rather than with its view component's name.
     */
    public static JPanel named(NamedViewable nv) {
	return titled(nv, nv.getName());
    }

    public static JPanel named(NamedViewable nv, int w, int h) {
	return titled(nv, nv.getName(), w, h);
    }

    private static WrapMethod paneledWrapMethod;

    /**
     * The instance is built on the first call and shared by all later callers.
     */
    public static WrapMethod createPaneledWrapMethod() {
	if (paneledWrapMethod == null) {
	    paneledWrapMethod = new WrapMethod() {
		public JComponent getWrapComponent(Viewable v) {
		    return paneled(v);
		}
	    };
	}
	return paneledWrapMethod;
    }

    private static WrapMethod unwrappedWrapMethod;

    /**
     * The instance is cached the same way as the paneled one and hands back each Viewable's view
     * component unwrapped.
     */
    public static WrapMethod createUnwrappedWrapMethod() {
	if (unwrappedWrapMethod == null) {
	    unwrappedWrapMethod = new WrapMethod() {
		public JComponent getWrapComponent(Viewable v) {
		    return unwrapped(v);
		}
	    };
	}
	return unwrappedWrapMethod;
    }
}
