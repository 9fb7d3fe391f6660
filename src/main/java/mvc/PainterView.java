/*
 * Shows whatever the model's current painter draws, in a panel that calls the painter on each
 * paint. A model callback only asks for a repaint; the drawing happens when Swing next paints the
 * panel.
 */
package mvc;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PainterView implements View<Painter,NamedModel<? extends Painter>> {
	
	private class PaintPane extends JPanel {
		
		@Override
		public void paintComponent(Graphics g) {
			Graphics2D g2d = (Graphics2D)g;
			model.getValue().paintOn(g2d);
		}
	}

	private PaintPane paintPane;
	private Callback callback;
	private NamedModel<? extends Painter> model;
	
	public PainterView(NamedModel<? extends Painter> m) {
		paintPane = new PaintPane();
		callback = new Callback() {
			public void execute() {
				paintPane.repaint();
			} };
		setModel(m);
	}
	
    public JComponent getViewComponent() {
		return paintPane;
	}
	
	/**
	 * The callback is moved to the new model, then a repaint shows that model's painter.
	 */
	public void setModel(NamedModel<? extends Painter> m) {
		if (model != null)
			model.removeCallback(callback);
		model = m;
		model.addCallback(callback);
		paintPane.repaint();
	}
}
