/*
 * Something that draws itself onto a Java 2D graphics context, as PainterView asks it to.
 */
package mvc;

import java.awt.Graphics2D;

public interface Painter {
	
	public void paintOn(Graphics2D g2d);
}
