package file;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;

/** Maintain a handle to the file we last opened or saved.  Also maintain
 * a JFileChooser used for reading and writing. Note that this class does not
 * set the title of any application frame using the file name.
 */

public class WorkSpace
{
	/**
	 * Null until an open or save succeeds, and reset by New; Save uses it to skip the dialog.
	 */
	private File targetFile = null;
	/**
	 * A single chooser starting in the working directory is shared by open and save, so both keep
	 * the last directory and filter.
	 */
	private JFileChooser fileChooser = new JFileChooser (System.getProperty ("user.dir"));
	
	/** Open method.  Sets targetFile when the read succeeds.
	 * @param f - the file to open.
	 */

	private void doOpen (File f)
	{
		try
		{
			fileable.read (f);
			// Set only after read returns, so a failed read keeps the previous target.
			targetFile = f;
		}

		catch (IOException ex)
		{
			FileDialogs.showError ("Open", ex);
		}
	}
	
	private void doSave (File f)
	{
		// Null means the dialog was cancelled or the overwrite declined; nothing is written.
		if (f == null)
			return;
		
		try
		{
			fileable.write (f);
			targetFile = f;
		}

		catch (IOException ex)
		{
			FileDialogs.showError ("Save", ex);
		}
	}
	
	private File getSaveFile ()
	{
		int returnVal = fileChooser.showSaveDialog (null);
		if (returnVal != JFileChooser.APPROVE_OPTION)
			return null;
			
		File file = fileChooser.getSelectedFile ();
		// A file that does not exist yet needs no overwrite confirmation.
		if (file == null || !file.exists ())
			return file;
			
		int choice = FileDialogs.verifyOverwrite (file);
		// Any answer other than APPROVE_OPTION cancels the save.
		if (choice != JFileChooser.APPROVE_OPTION)
			return null;
			
		return file;
	}
	
	private JMenuItem createNewMenuItem ()
	{
		JMenuItem menuItem = new JMenuItem ("New");
		ActionListener actionListener =	new ActionListener ()
		{					
			public void actionPerformed (ActionEvent ev)
			{
				// Cleared first so a later Save asks for a file instead of writing over the
				// previous one.
				targetFile = null;
				fileable.clear ();
			}
		};
		
		menuItem.addActionListener (actionListener);
		return menuItem;
	}

	private JMenuItem createOpenMenuItem ()
	{
		JMenuItem menuItem = new JMenuItem ("Open...");
		ActionListener actionListener =	new ActionListener ()
		{					
			public void actionPerformed (ActionEvent ev)
			{
				int returnVal = fileChooser.showOpenDialog (null);
				if (returnVal == JFileChooser.APPROVE_OPTION)
					doOpen (fileChooser.getSelectedFile ());
			}
		};
		
		menuItem.addActionListener (actionListener);
		return menuItem;
	}
	
	private JMenuItem createSaveMenuItem ()
	{
		JMenuItem menuItem = new JMenuItem ("Save");
		ActionListener actionListener =	new ActionListener ()
		{					
			public void actionPerformed (ActionEvent ev)
			{
				// Save prompts only when no file is bound; Save As always prompts.
				if (targetFile == null)
					doSave (getSaveFile ());
				else
					doSave (targetFile);
			}
		};
		
		menuItem.addActionListener (actionListener);
		return menuItem;
	}

	private JMenuItem createSaveAsMenuItem ()
	{
		JMenuItem menuItem = new JMenuItem ("Save As...");
		ActionListener actionListener =	new ActionListener ()
		{					
			public void actionPerformed (ActionEvent ev)
			{
				doSave (getSaveFile ());
			}
		};
		
		menuItem.addActionListener (actionListener);
		return menuItem;
	}
	
	private JMenu menu = new JMenu ("File");
	/**
	 * Must be set through setFileable before any menu item is used, because every action calls it.
	 */
	private Storable fileable;
	public WorkSpace ()
	{
		// Items appear in the menu in this order.
		menu.add (createNewMenuItem ());
		menu.add (createOpenMenuItem ());
		menu.add (createSaveMenuItem ());
		menu.add (createSaveAsMenuItem ());		
	}

	/** Returns the File menu.
	 * @return the File menu.
	 */

	public JMenu getFileMenu ()
	{
		return menu;
	}

	/** Used by the workspace to set and get data from the panel.
	 * @param flbl - the object that is read, written and cleared.
	 */

	public void setFileable (Storable flbl)
	{
		fileable = flbl;
	}

	/** Sets the file filter used by open and save dialogs
	 * @param fltr
	 */

	public void setFilter (FileFilter fltr)
	{
		fileChooser.setFileFilter (fltr);
	}
}
