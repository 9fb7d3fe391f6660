package gui;

import javax.swing.JComponent;

/**
 * A way of wrapping a Viewable's component for display.
 */
public interface WrapMethod {
    public JComponent getWrapComponent(Viewable v);
}
