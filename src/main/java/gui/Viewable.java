package gui;

import javax.swing.JComponent;

/**
 * Anything that shows itself through a Swing component.
 */
public interface Viewable {
    public JComponent getViewComponent();
}
