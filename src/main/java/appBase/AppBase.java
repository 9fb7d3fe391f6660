package appBase;

import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import vfs.VFSDirectory;
import vfs.VFSRoot;

/**
 * Subclasses run either as an applet, where the container calls init, or as a standalone
 * application, started by calling installApplication. Both paths build the GUI on the event
 * dispatch thread.
 */
public abstract class AppBase extends JApplet
{
	private boolean applet;
	private VFSRoot packageRoot;

	// Subclasses override this method to construct the content pane.

	protected abstract Container createContentPane ();

	// Subclasses override this method with a method that returns the application title.

	protected abstract String getTitle ();

	// Subclasses can override this method with a method that constructs a menu bar.

	protected JMenuBar createMenuBar ()
	{
		return null;
	}

	// Initialize the context of the application.

	private void initializeContext (boolean applt)
	{
		applet = applt;
	}

	// Create the applet user interface.

	private void createAppletGUI ()
	{
		getContentPane ().add (createContentPane ());
		JMenuBar menuBar = createMenuBar ();
		if (menuBar != null)
			setJMenuBar (menuBar);
	}

	// Create the main application frame and install it.

	private void createApplicationGUI ()
	{	
		// The GUI is built into this object's own content pane and menu bar first, and then moved
		// into the frame, so subclasses supply one GUI for both contexts.
		createAppletGUI ();

		JFrame frame = new JFrame (getTitle ());
		frame.setContentPane (getContentPane ());
		if (getJMenuBar () != null)
			frame.setJMenuBar (getJMenuBar ());
		frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		frame.pack ();
		frame.setLocation (50, 50);
		frame.setVisible (true);
	}

	// Return true if we are running in an applet context.

	public boolean isApplet ()
	{
		return applet;
	}

	// Get the resource root (used to access resources).

	public VFSRoot getResourceRoot (String nm)
	{
		return new VFSRoot (getClass (), nm);
	}

	// Get the package root.

	public VFSRoot getPackageRoot ()
	{
		// Created on first use and reused afterward.
		if (packageRoot == null)
			packageRoot = new VFSRoot (getClass ());
		return packageRoot;
	}

	// Get the package root directory.

	public VFSDirectory getPackageDirectory ()
	{
		return getPackageRoot ().getRootDirectory ();
	}

	// Initialize (installs the contents pane with user interface elements).

	public final void init ()
	{
		initializeContext (true);
		try
		{
			// invokeAndWait blocks until the GUI is built, so init returns with the content pane
			// filled. Failures arrive wrapped and are only logged; init never rethrows.
			SwingUtilities.invokeAndWait (new Runnable ()
			{
				public void run ()
				{
					createAppletGUI ();
				}
			});
		}

		catch (Exception ex)
		{
			System.err.println ("createAppletGUI() failed");
			ex.printStackTrace (System.err);
		}
	}

	// Install the application.

	public final void installApplication ()
	{
		initializeContext (false);
		try
		{
			// invokeLater returns at once; start then runs on the event dispatch thread after the
			// frame is visible.
			SwingUtilities.invokeLater (new Runnable ()
			{
				public void run ()
				{
					createApplicationGUI ();
					start ();
				}
			});
		}
			
		catch (Exception e)
		{
			System.err.println ("createApplicationGUI() failed");
		}
	}

	// Set the font size in the application to the value of sz.  This call adjusts the application's
	// GUI to work with the new font size.

	public final void setFontSize (float sz)
	{
		FontManager.setFontSize (sz);
		// Components that already exist keep their old look until their UI is refreshed here.
		SwingUtilities.updateComponentTreeUI (getContentPane ());
		if (getJMenuBar () != null)
			SwingUtilities.updateComponentTreeUI (getJMenuBar ());
	}

	// Get the font size.

	public final float getFontSize ()
	{
		// Reads the content pane's font, so it reflects a new size only after setFontSize has
		// refreshed the tree.
		return getContentPane ().getFont ().getSize2D ();
	}

	// Return an Action used to set the font size.

	public final Action createFontSizeAction (float sz)
	{
		// The label is the float's string form, e.g. 12.0f gives "12.0".
		Action fontSizeAction = new AbstractAction ("" + sz)
		{
			public void actionPerformed (ActionEvent ev)
			{
				setFontSize (sz);
			}
		};

		return fontSizeAction;
	}
}
