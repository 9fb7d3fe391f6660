package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives modal dialogs from a test: the action that opens one is started on the event dispatch
 * thread without waiting, and the test answers the dialog from its own thread.
 */
public class DialogDriver {
    public static void edt(Runnable r) throws InterruptedException {
	try {
	    SwingUtilities.invokeAndWait(r);
	} catch (InvocationTargetException ex) {
	    if (ex.getCause() instanceof Error) throw (Error) ex.getCause();
	    throw new RuntimeException(ex.getCause());
	}
    }

    public static void later(Runnable r) {
	SwingUtilities.invokeLater(r);
    }

    // The newest showing dialog, which is the one on top.
    public static JDialog showingDialog() {
	JDialog showing = null;
	for (Window w : Window.getWindows()) {
	    if (w instanceof JDialog && w.isShowing()) showing = (JDialog) w;
	}
	return showing;
    }

    // Waits until the newest showing dialog holds a component of the type, and returns that.
    public static <T extends Component> T waitFor(Class<T> type) throws InterruptedException {
	for (int i = 0; i < 200; ++i) {
	    T found = find(showingDialog(), type);
	    if (found != null) return found;
	    Thread.sleep(50);
	}
	throw new AssertionError("No dialog with " + type.getSimpleName() + " appeared");
    }

    public static <T extends Component> T find(Component c, Class<T> type) {
	if (type.isInstance(c)) return type.cast(c);
	if (c instanceof Container) {
	    for (Component child : ((Container) c).getComponents()) {
		T found = find(child, type);
		if (found != null) return found;
	    }
	}
	return null;
    }

    // Answers the option pane of the showing dialog and returns that dialog's title.
    public static String answer(int option) throws InterruptedException {
	JOptionPane pane = waitFor(JOptionPane.class);
	String title = ((JDialog) SwingUtilities.getWindowAncestor(pane)).getTitle();
	edt(() -> pane.setValue(option));
	return title;
    }
}
