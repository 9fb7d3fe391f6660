/*
 * Checks the multisource console and ElementView. A MultisourceViewer's document keeps text from
 * named sources apart from the user's typing, passes each committed user line to a TextConsumer,
 * and colours each source's lines in a margin. A segments helper renders the document's segments
 * as "source start-end;" so a whole layout compares as one string. The second test checks that
 * ElementView shows a document's element tree and lists a selected element's own attributes before
 * its inherited ones.
 */
package gui.multisource;

import static gui.DialogDriver.edt;
import static gui.DialogDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.text.AbstractDocument.AbstractElement;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class MultisourceTest {

	private static String segments(MultisourceDocument doc, int so, int eo) {
		StringBuilder result = new StringBuilder();
		for (Iterator<MultisourceDocument.SourceSegment> it = doc.segments(so, eo); it.hasNext(); ) {
			MultisourceDocument.SourceSegment s = it.next();
			result.append(s.getSource() + " " + s.getStartOffset() + "-" + s.getEndOffset() + ";");
		}
		return result.toString();
	}

	private static String text(MultisourceDocument doc) throws BadLocationException {
		return doc.getText(0, doc.getLength());
	}

	@Test
	public void consoleKeepsSourcesApartAndCommitsUserLines() throws Exception {
		List<String> consumed = new ArrayList<String>();
		// Each committed user line is collected in consumed.
		MultisourceViewer viewer = new MultisourceViewer(consumed::add);
		JTextPane pane = viewer.getViewComponent();
		MultisourceDocument doc = (MultisourceDocument) pane.getDocument();
		Object server = "server";
		viewer.setSourceColor(server, Color.RED);
		edt(() -> pane.replaceSelection("a"));
		// Text inserted with no attributes is the user's.
		doc.insertString(1, "b", null);
		// Source text ends with its own newline and lands ahead of the pending user text "ab",
		// which gives "hello\nab".
		viewer.addText("hello", server);
		edt(() -> {});
		assertEquals("hello\nab", text(doc));
		edt(() -> {
			try {
				// The removal across the source text is refused, so the text is unchanged.
				doc.remove(0, 3);
			} catch (BadLocationException ex) {
				throw new AssertionError(ex);
			}
		});
		assertEquals("hello\nab", text(doc));

		edt(() -> {
			pane.setCaretPosition(doc.getLength());
			// A newline after the user's "ab" commits the line: the consumer gets "ab\n", and
			// offsets 6 to 9 become a user segment.
			pane.replaceSelection("\n");
		});
		edt(() -> {});
		assertEquals(List.of("ab\n"), consumed);
		assertEquals("server 0-6;user 6-9;", segments(doc, 0, doc.getLength()));
		// A range that touches a segment returns the whole segment, so 3 to 7 returns both.
		assertEquals("server 0-6;", segments(doc, 0, 3));
		assertEquals("server 0-6;user 6-9;", segments(doc, 3, 7));

		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		edt(() -> {
			pane.setSize(200, 100);
			pane.paint(image.getGraphics());
		});
		int lineHeight = pane.getFontMetrics(pane.getFont()).getHeight();
		// Two pixels into the margin, half a line down on the server's line, is red. One line
		// further, on the user's line, is blue, a colour this test never set.
		assertEquals(Color.RED.getRGB(), image.getRGB(2, lineHeight / 2));
		assertEquals(Color.BLUE.getRGB(), image.getRGB(2, lineHeight * 3 / 2));

		edt(() -> viewer.clear());
		assertEquals("", text(doc));
		// clear removes the text and every segment.
		assertEquals("", segments(doc, 0, 0));
	}

	@Test
	public void elementViewListsOwnThenInheritedAttributes() throws Exception {
		DefaultStyledDocument doc = new DefaultStyledDocument();
		doc.insertString(0, "plain bold\n", null);
		SimpleAttributeSet bold = new SimpleAttributeSet();
		StyleConstants.setBold(bold, true);
		// Making offsets 6 to 10 bold splits "plain bold\n" into the leaves "plain ", "bold" and
		// "\n", so the bold leaf is child 1.
		doc.setCharacterAttributes(6, 4, bold, false);
		ElementView view = new ElementView();
		AbstractElement root = (AbstractElement) doc.getDefaultRootElement();
		view.setRoot(root);
		JTree tree = view.getTree();
		assertSame(root, tree.getModel().getRoot());
		Element paragraph = root.getElement(0);
		assertSame(paragraph, tree.getModel().getChild(root, 0));

		tree.setSelectionPath(new TreePath(new Object[] {root, paragraph, paragraph.getElement(1)}));
		// The attribute text has one line per entry: the leaf's own bold first, then its resolver,
		// then the name it inherits from there.
		String[] lines = find(view.getViewComponent(), JTextArea.class).getText().split("\n");
		assertEquals(3, lines.length);
		assertEquals("bold: true", lines[0]);
		assertTrue(lines[1].startsWith("resolver: "));
		assertEquals("name: default", lines[2]);
	}
}
