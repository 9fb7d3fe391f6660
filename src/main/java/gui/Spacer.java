/*
 * Invisible label whose minimum, preferred and maximum sizes all equal a width and height given in
 * multiples of its font size, so the spacing scales with the font.
 */
package gui;

import java.awt.Dimension;

import javax.swing.JLabel;

public class Spacer extends JLabel {
    private float heightEm, widthEm; // Size in units of font size

    /**
     * A height-only spacer, with its width set to zero em.
     */
    public Spacer(float hEm) {
	setSizeEm(0, hEm);
    }

    public Spacer(float wEm, float hEm) {
	widthEm = wEm;
	heightEm = hEm;
    }

    public Dimension getMinimumSize() { return getPreferredSize(); }
    public Dimension getPreferredSize() {
	// Each side is its em count times the font's point size, rounded. For example, 1.5 em at a
	// 12-point font gives 18 pixels.
	int preferredWidth = Math.round(widthEm * getFont().getSize2D());
	int preferredHeight = Math.round(heightEm * getFont().getSize2D());
	return new Dimension(preferredWidth, preferredHeight);
    }
    public Dimension getMaximumSize() { return getPreferredSize(); }
    public void setWidthEm(float wEm) {
	widthEm = wEm;
    }
    public void setHeightEm(float hEm) {
	heightEm = hEm;
    }
    public void setSizeEm(float wEm, float hEm) {
	widthEm = wEm;
	heightEm = hEm;
    }
}
