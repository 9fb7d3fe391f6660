package gui.multisource;

import gui.Viewable;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

/**
 * This class displays text that comes from different sources. It adds a
 * MultisourceBorder to the text pane to mark the source of the text. User
 * text is flagged specially.
 */
public class MultisourceViewer implements Viewable {

	private JTextPane textPane;
	private MultisourceDocument document;
	private MultisourceBorder margin;
	
	private NavigationFilter createNavigationFilter() {
		// Both setDot and moveDot are clamped, so neither the caret nor a selection end can enter
		// the fixed text.
		return new NavigationFilter() {
			@Override
			public void moveDot(FilterBypass fb, int dot, Position.Bias bias) {
				// Don't let the caret go into text that can't be edited.
				if (dot < document.getStartNewText()) {
					dot = document.getStartNewText();
				}
				super.moveDot(fb, dot, bias);
			}
			@Override
			public void setDot(FilterBypass fb, int dot, Position.Bias bias) {
				// Don't let the caret go into text that can't be edited.
				if (dot < document.getStartNewText()) {
					dot = document.getStartNewText();
				}
				super.setDot(fb, dot, bias);
			}
		};
	}

	/**
	 * Create a MultisourceViewer whose user-entered text is discarded.
	 */
	public MultisourceViewer() {
		this(
			new TextConsumer() {
				@Override
				public void consumeText(String txt) { }
			});
	}
	public MultisourceViewer(TextConsumer tc) {
		document = new MultisourceDocument(tc);
		textPane = new JTextPane(document);
		// Installs the document's caret so the setDot in a commit moves the caret the user sees.
		textPane.setCaret(document.getCaret());
		margin = new MultisourceBorder(textPane, document, 8);
		textPane.setBorder(margin);
		textPane.setEditable(true);
		textPane.setNavigationFilter(createNavigationFilter());
		// User text is marked in blue in the margin.
		margin.setSourceColor(MultisourceDocument.USER, Color.BLUE);
	}
	
	@Override
	public JTextPane getViewComponent() { return textPane; }
	
	public void setFontSize(int sz) {
		textPane.setFont(new Font(Font.MONOSPACED, Font.PLAIN, sz));
	}
	
	public void setSourceColor(Object src, Color c) {
		margin.setSourceColor(src, c);
	}

	/**
	 * Set the TextConsumer that receives user-entered text from this viewer.
	 * 
	 * @param tc the consumer of text
	 */
	public void setTextConsumer(TextConsumer tc) {
		document.setTextConsumer(tc);
	}
	
	public void setEditable(boolean ed) {
		textPane.setEditable(ed);
	}

	/**
	 * Add text to the Document. This is the public method to get text from
	 * elsewhere into the document. The text is added on the event dispatch
	 * thread.
	 * 
	 * @param s the String to be added
	 * @param src the source of the text. Can't be null
	 */
	public void addText(final String s, final Object src) {
		// Queued on the event thread, so this may be called from any thread and calls keep their
		// order. A null src throws there, not in the caller.
		SwingUtilities.invokeLater(
			new Runnable() {
				@Override
				public void run() {
					document.addText(s, src);
				}
			});
	}
	
	/**
	 * Runs at once, not queued, so addText calls still waiting in the queue may land after the
	 * clear.
	 */
	public void clear() {
		document.clear();
	}
}
