package gui.multisource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;

/**
 * A left margin beside a MultisourceDocument's text, in which the lines of each segment are
 * filled with the colour of the segment's source. Sources without a colour leave their lines
 * blank.
 */
public class MultisourceBorder implements Border {
	private JTextPane textPane;
	private MultisourceDocument document;
	private int width;
	private Map<Object, Color> sourceColors = new IdentityHashMap<Object, Color>();

	public MultisourceBorder(JTextPane pane, MultisourceDocument doc, int w) {
		textPane = pane;
		document = doc;
		width = w;
	}

	public void setSourceColor(Object src, Color c) {
		sourceColors.put(src, c);
		textPane.repaint();
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		Iterator<MultisourceDocument.SourceSegment> segments = document.segments(0, document.getLength());
		try {
			while (segments.hasNext()) {
				MultisourceDocument.SourceSegment segment = segments.next();
				Color color = sourceColors.get(segment.getSource());
				if (color == null) {
					continue;
				}
				// From the top of the segment's first line to the bottom of its last one, whose
				// final character is the segment's closing newline.
				Rectangle2D first = textPane.modelToView2D(segment.getStartOffset());
				Rectangle2D last = textPane.modelToView2D(segment.getEndOffset() - 1);
				g.setColor(color);
				g.fillRect(x, (int) first.getY(), width, (int) (last.getMaxY() - first.getY()));
			}
		} catch (BadLocationException ex) {
			// The document changed while painting; the next repaint draws it.
		}
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(0, width, 0, 0);
	}

	@Override
	public boolean isBorderOpaque() {
		return false;
	}
}
