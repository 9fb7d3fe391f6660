package file;

import java.io.File;

import javax.swing.JOptionPane;

/** Dialogs that WorkSpace shows for failed operations and for files about to be replaced.
 */

public class FileDialogs
{
	public static void showError (String operation, Exception ex)
	{
		JOptionPane.showMessageDialog (null, ex.getMessage (), operation + " Error", JOptionPane.ERROR_MESSAGE);
	}

	/** Returns JOptionPane.YES_OPTION, which equals JFileChooser.APPROVE_OPTION, when the
	 * user agrees to replace f.
	 */

	public static int verifyOverwrite (File f)
	{
		return JOptionPane.showConfirmDialog (null, f.getName () + " already exists. Replace it?", "Save", JOptionPane.YES_NO_OPTION);
	}
}
