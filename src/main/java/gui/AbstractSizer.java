/*
 * Keeps a Swing component's fixed size in step with its actual size. Each resize event and each
 * setWidth or setHeight call runs checkSize, which asks the subclass's computePreferredSize for a
 * size and pins the preferred, minimum and maximum sizes to it.
 */
package gui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

public abstract class AbstractSizer {
    private JComponent component;
    private Dimension lastActualSize;

    private void checkSize() {
	Dimension actualSize = component.getSize();
	Dimension computedSize = computePreferredSize(actualSize);
	// Nothing is pinned when the component already has the computed size, or when its size has not
	// changed since the last check.
	if (!actualSize.equals(computedSize) &&
	    !actualSize.equals(lastActualSize)) {
	    component.setPreferredSize(computedSize);
	    component.setMinimumSize(computedSize);
	    component.setMaximumSize(computedSize);
	}
	lastActualSize = actualSize;
    }

    abstract protected Dimension computePreferredSize(Dimension currentSize);


    public AbstractSizer(JComponent c) {
	component = c;
	lastActualSize = component.getSize();
	component.addComponentListener(new ComponentAdapter() {
	    public void componentResized(ComponentEvent ev) {
		checkSize();
	    }
	});
    }

    public void setWidth(int w) {
	// The other dimension is set to 2000 so that the subclass computes from the requested width
	// alone.
	component.setSize(new Dimension(w, 2000));
	checkSize();
    }

    public void setHeight(int h) {
	component.setSize(new Dimension(2000, h));
	checkSize();
    }
}
