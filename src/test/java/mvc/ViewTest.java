/*
 * Tests that views follow their models: the label, text area and namer views update their text,
 * HTMLView shows an error page for a URL it cannot load, and PainterView asks for a repaint and
 * then paints with the new painter. Value is a settable model, also used by ModelTest, whose set
 * method stores the new value and then notifies observers.
 */
package mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.RepaintManager;
import javax.swing.text.AbstractDocument;

import org.junit.Test;

public class ViewTest {

	// A model whose value the test sets.
	static class Value<T> extends NamedDirectModel<T> {
		T value;
		Value(T v) { super("value"); value = v; }
		public T getValue() { return value; }
		/**
		 * The value is stored before notifying, so observers read the new value inside their
		 * callback.
		 */
		void set(T v) { value = v; notifyObservers(); }
	}

	@Test
	public void textViewsFollowTheirModel() {
		// The model starts as an Integer, which shows that the views accept any Object.
		Value<Object> model = new Value<Object>(1);
		JLabel label = (JLabel) new LabelView(model).getViewComponent();
		JTextArea area = (JTextArea) new TextAreaView(model).getViewComponent();
		NamerView<Object> namerView = new NamerView<Object>(model, o -> "#" + o);
		model.set("two");
		assertEquals("two", label.getText());
		assertEquals("two", area.getText());
		assertEquals("#two", namerView.getViewComponent().getText());
		// The view's name is the name of its model, "value", which Value passes to its superclass.
		assertEquals("value", namerView.getName());

		// After setModel only the new model is followed.
		Value<Object> other = new Value<Object>("other");
		namerView.setModel(other);
		model.set("three");
		// The namer view shows "#other" right after setModel, without any change to the new model.
		assertEquals("#other", namerView.getViewComponent().getText());

		// A null value shows as "null", as it does when the model is set.
		Value<Object> empty = new Value<Object>("x");
		JTextArea emptyArea = (JTextArea) new TextAreaView(empty).getViewComponent();
		empty.set(null);
		assertEquals("null", emptyArea.getText());
	}

	// The page loads in the background, so the text is read under the document's lock.
	private static String text(JEditorPane pane) {
		// The cast is needed for readLock, and the finally block releases the lock even if getText
		// throws.
		AbstractDocument doc = (AbstractDocument) pane.getDocument();
		doc.readLock();
		try {
			return pane.getText();
		} finally {
			doc.readUnlock();
		}
	}

	private static void awaitText(JEditorPane pane, String text) throws InterruptedException {
		// The loop polls up to 100 times at 50 ms, about five seconds, and the final assert fails
		// the test instead of letting it wait forever.
		for (int i = 0; i < 100 && !text(pane).contains(text); ++i)
			Thread.sleep(50);
		assertTrue(text(pane).contains(text));
	}

	@Test
	public void htmlViewShowsErrorPageForUnloadableURL() throws Exception {
		// A real temporary file gives a file URL that can be loaded.
		File page = File.createTempFile("page", ".html");
		page.deleteOnExit();
		Files.writeString(page.toPath(), "<html><body>first page</body></html>");
		Value<URL> model = new Value<URL>(page.toURI().toURL());
		JEditorPane pane = (JEditorPane) new HTMLView(model).getViewComponent();
		awaitText(pane, "first page");
		// The path does not exist, so loading fails and the view must switch to its error page.
		model.set(new URL("file:/no/such/page.html"));
		awaitText(pane, "could not be loaded");
	}

	@Test
	public void painterViewRepaintsWhenItsModelChanges() {
		// Each painter fills the whole 10 by 10 area, so the centre pixel shows which painter ran.
		Painter red = g -> { g.setColor(Color.RED); g.fillRect(0, 0, 10, 10); };
		Painter blue = g -> { g.setColor(Color.BLUE); g.fillRect(0, 0, 10, 10); };
		Value<Painter> model = new Value<Painter>(red);
		PainterView view = new PainterView(model);
		JComponent pane = view.getViewComponent();
		pane.setSize(10, 10);
		List<Component> repainted = new ArrayList<Component>();
		// The replacement manager records each component marked dirty, and the finally block sets
		// it to null so that later code gets a fresh default manager.
		RepaintManager.setCurrentManager(new RepaintManager() {
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				repainted.add(c);
			}
		});
		try {
			model.set(blue);
		} finally {
			RepaintManager.setCurrentManager(null);
		}
		assertTrue(repainted.contains(pane));
		// The component is painted into an image directly, and a blue pixel at (5, 5) confirms the
		// new painter was used.
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		pane.paint(image.getGraphics());
		assertEquals(Color.BLUE.getRGB(), image.getRGB(5, 5));
	}
}
