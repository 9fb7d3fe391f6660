/*
 * Drives WorkSpace's File menu as a user would, through a Storable that keeps one string in a file
 * as plain text. Each click is queued on the event thread, so a chooser or option pane it opens
 * can be answered from the test thread. An empty edt call then waits for the queued work to finish
 * before the checks. The tests cover open, save, save as, new, a cancelled save, a failed open,
 * and the question before replacing a file.
 */
package file;

import static gui.DialogDriver.answer;
import static gui.DialogDriver.edt;
import static gui.DialogDriver.later;
import static gui.DialogDriver.showingDialog;
import static gui.DialogDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mvc.CallbackExecutor;

public class WorkSpaceTest
{
	// The caller's part: a document of one string, kept in a file as plain text.
	static class Text extends CallbackExecutor implements Storable <String>
	{
		String text = "";

		public String getName ()
		{
			return "Text";
		}

		public String getValue ()
		{
			return text;
		}

		public void clear ()
		{
			text = "";
		}

		public void read (File f) throws IOException
		{
			text = Files.readString (f.toPath ());
		}

		public void write (File f) throws IOException
		{
			Files.writeString (f.toPath (), text);
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder ();

	private Text document = new Text ();
	private JMenu menu;
	private File a;

	@Before
	public void setUp () throws IOException
	{
		WorkSpace workSpace = new WorkSpace ();
		workSpace.setFileable (document);
		menu = workSpace.getFileMenu ();
		// Each test starts from a fresh a.txt holding "hello".
		a = folder.newFile ("a.txt");
		Files.writeString (a.toPath (), "hello");
	}

	// Clicks the menu item as a user would; any dialog it opens is answered by the test.
	private void click (String item)
	{
		for (int i = 0; i < menu.getItemCount (); ++i)
		{
			if (menu.getItem (i).getText ().equals (item))
			{
				int index = i;
				// The click is queued, not waited on, because a modal dialog it opens would keep
				// invokeAndWait from returning until the dialog was answered.
				later (() -> menu.getItem (index).doClick ());
				return;
			}
		}
		throw new AssertionError ("No item " + item);
	}

	private void choose (File f) throws InterruptedException
	{
		// Waits for the chooser to show, then selects f and approves it on the event thread.
		JFileChooser chooser = waitFor (JFileChooser.class);
		edt (() ->
		{
			chooser.setSelectedFile (f);
			chooser.approveSelection ();
		});
	}

	private String content (File f) throws IOException
	{
		return Files.readString (f.toPath ());
	}

	@Test
	public void menuItemsReadAndWrite () throws Exception
	{
		click ("Open...");
		choose (a);
		// An empty task returns only after the queued open has finished.
		edt (() -> {});
		assertEquals ("hello", document.text);

		document.text = "changed";
		click ("Save");
		edt (() -> {});
		// No dialog shows, so Save wrote to the opened file without asking.
		assertNull (showingDialog ());
		assertEquals ("changed", content (a));

		File b = new File (folder.getRoot (), "b.txt");
		click ("Save As...");
		choose (b);
		edt (() -> {});
		assertEquals ("changed", content (b));

		// After New there is no current file, so the next Save opens a chooser. Cancelling it
		// writes nothing, and b keeps "changed".
		click ("New");
		edt (() -> {});
		assertEquals ("", document.text);
		click ("Save");
		JFileChooser chooser = waitFor (JFileChooser.class);
		edt (() -> chooser.cancelSelection ());
		edt (() -> {});
		assertEquals ("changed", content (b));
	}

	@Test
	public void failedReadAndOverwriteAsk () throws Exception
	{
		click ("Open...");
		choose (a);
		click ("Open...");
		choose (new File (folder.getRoot (), "missing.txt"));
		// The error dialog's title names the operation. The document keeps the text it read from
		// a.txt.
		assertTrue (answer (JOptionPane.OK_OPTION).contains ("Open"));
		edt (() -> {});
		assertEquals ("hello", document.text);

		// The failed read kept a.txt, so Save writes there without asking.
		document.text = "kept";
		click ("Save");
		edt (() -> {});
		assertEquals ("kept", content (a));

		document.text = "replaced";
		click ("Save As...");
		choose (a);
		// Save As onto an existing file asks first, and NO leaves a.txt as it was.
		answer (JOptionPane.NO_OPTION);
		edt (() -> {});
		assertEquals ("kept", content (a));

		click ("Save As...");
		choose (a);
		answer (JOptionPane.YES_OPTION);
		edt (() -> {});
		assertEquals ("replaced", content (a));
	}
}
