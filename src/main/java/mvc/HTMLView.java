/*
 * Shows the page at the URL held by a model in a read-only HTML pane, and reloads it whenever the
 * model runs its callbacks. A page that cannot be loaded is replaced by an error page found beside
 * this class.
 */
package mvc;

import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.text.AbstractDocument;

public class HTMLView implements View<URL,Model<? extends URL>> {

	private JEditorPane editorPane;
	private Callback callback;
	private Model<? extends URL> model;
	
	private void setPage(URL url) {
		try {
			// Loaded in the foreground, so that a page which cannot be loaded throws here.
			((AbstractDocument) editorPane.getDocument()).setAsynchronousLoadPriority(-1);
			editorPane.setPage(url);
		} catch(IOException ex) {
			// If the URL fails, urlError.html is loaded from the class's own resources; if that
			// fails too, the error is only printed.
			try {
				editorPane.setPage(getClass().getResource("urlError.html"));
			} catch(IOException ex1) { System.err.println(ex1); }
		}
	}
	
	public HTMLView(NamedModel<? extends URL> m) {
		editorPane = new JEditorPane("text/html",null);
		editorPane.setEditable(false);
		editorPane.putClientProperty("JEditorPane.honorDisplayProperties",Boolean.TRUE);
		callback = new Callback() {
			public void execute() {
				setPage(model.getValue());
			} };
		setModel(m);
	}
	
    public JComponent getViewComponent() {
		return editorPane;
	}
	
	/**
	 * The callback is moved off the old model first, so that model no longer triggers reloads; the
	 * new model's page is then loaded at once.
	 */
	public void setModel(Model<? extends URL> m) {
		if (model != null)
			model.removeCallback(callback);
		model = m;
		model.addCallback(callback);
		setPage(model.getValue());
	}
}
