/*
 * A plain-text editor built on AppBase. It supplies the title, a scroll pane around one text area
 * and a menu bar. The File menu comes from a WorkSpace whose Storable reads, writes and clears
 * that same text area, followed by print and export actions for it. The Font menu holds one size
 * action per listed size. main runs it as an application, or with the first argument "applet" acts
 * as an applet container would: init, a frame around it, then start.
 */
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import appBase.AppBase;
import file.Storable;
import file.WorkSpace;
import gui.ComponentGraphics;
import mvc.CallbackExecutor;

/**
 * A plain-text editor: java --add-exports java.desktop/sun.print=ALL-UNNAMED -cp target/classes
 * example/Notepad.java [applet]
 */
public class Notepad extends AppBase
{
	/**
	 * The Text storable, the content pane and the print and export actions all use this one area,
	 * so they always act on the same text.
	 */
	private JTextArea textArea = new JTextArea (25, 80);

	// The text area's contents, read and written as plain text.

	private class Text extends CallbackExecutor implements Storable <String>
	{
		public String getName ()
		{
			return "Text";
		}

		public String getValue ()
		{
			return textArea.getText ();
		}

		public void clear ()
		{
			textArea.setText ("");
		}

		public void read (File f) throws IOException
		{
			// readString decodes the file as UTF-8; if it throws, setText is never reached and the
			// old text stays.
			textArea.setText (Files.readString (f.toPath ()));
		}

		public void write (File f) throws IOException
		{
			Files.writeString (f.toPath (), textArea.getText ());
		}
	}

	protected String getTitle ()
	{
		return "Notepad";
	}

	protected Container createContentPane ()
	{
		return new JScrollPane (textArea);
	}

	protected JMenuBar createMenuBar ()
	{
		WorkSpace workSpace = new WorkSpace ();
		workSpace.setFileable (new Text ());
		JMenu fileMenu = workSpace.getFileMenu ();
		fileMenu.addSeparator ();
		fileMenu.add (ComponentGraphics.getPrintAction (textArea));
		fileMenu.add (ComponentGraphics.getExportAction (textArea));

		JMenu fontMenu = new JMenu ("Font");
		for (float sz: new float[] { 10, 12, 14, 18, 24 })
			fontMenu.add (createFontSizeAction (sz));

		JMenuBar menuBar = new JMenuBar ();
		menuBar.add (fileMenu);
		menuBar.add (fontMenu);
		return menuBar;
	}

	public static void main (String[] args)
	{
		Notepad notepad = new Notepad ();
		// Any other first argument, or none, takes the application path.
		if (args.length > 0 && args[0].equals ("applet"))
		{
			// What an applet container does: init, show the applet, start.
			notepad.init ();
			JFrame frame = new JFrame (notepad.getTitle ());
			frame.add (notepad);
			frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
			frame.pack ();
			frame.setVisible (true);
			notepad.start ();
		}
		else
			notepad.installApplication ();
	}
}
