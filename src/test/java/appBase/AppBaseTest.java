/*
 * Checks both ways AppBase runs, using a subclass that returns fixed content, title and menu bar
 * and counts down a latch when started. installApplication must show a frame with that title,
 * holding the content and menu bar, and then call start. init must fill the AppBase itself and
 * report it as an applet. A font size action must be named by its size and, when run on the event
 * thread, change the stored size and an existing label's font.
 */
package appBase;

import static gui.DialogDriver.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import org.junit.Test;

public class AppBaseTest
{
	static class TestApp extends AppBase
	{
		JLabel label = new JLabel ("text");
		JPanel content = new JPanel ();
		JMenuBar menuBar = new JMenuBar ();
		CountDownLatch started = new CountDownLatch (1);

		protected Container createContentPane ()
		{
			content.add (label);
			return content;
		}

		protected String getTitle ()
		{
			return "Test App";
		}

		protected JMenuBar createMenuBar ()
		{
			return menuBar;
		}

		public void start ()
		{
			started.countDown ();
		}
	}

	@Test
	public void installApplicationShowsFrameThenStarts () throws Exception
	{
		TestApp app = new TestApp ();
		app.installApplication ();
		// The latch lets the test wait up to ten seconds for start instead of checking at once.
		assertTrue (app.started.await (10, TimeUnit.SECONDS));
		assertFalse (app.isApplet ());
		// The frame is found by title among all frames and disposed so it does not outlive the
		// test.
		for (Frame frame: Frame.getFrames ())
		{
			if (frame.isShowing () && frame.getTitle ().equals ("Test App"))
			{
				JFrame jframe = (JFrame) frame;
				assertSame (app.content, jframe.getContentPane ().getComponent (0));
				assertSame (app.menuBar, jframe.getJMenuBar ());
				jframe.dispose ();
				return;
			}
		}
		throw new AssertionError ("No frame titled Test App");
	}

	@Test
	public void initFillsTheAppletItself () throws Exception
	{
		TestApp app = new TestApp ();
		app.init ();
		assertTrue (app.isApplet ());
		assertSame (app.content, app.getContentPane ().getComponent (0));
		assertSame (app.menuBar, app.getJMenuBar ());
	}

	@Test
	public void fontSizeActionResizesTheGUI () throws Exception
	{
		TestApp app = new TestApp ();
		app.init ();
		Action action = app.createFontSizeAction (18f);
		// The name is the float's string form, so 18f reads "18.0".
		assertEquals ("18.0", action.getValue (Action.NAME));
		edt (() -> action.actionPerformed (null));
		assertEquals (18f, app.getFontSize (), 0f);
		assertEquals (18f, app.label.getFont ().getSize2D (), 0f);
	}
}
