/*
 * File chooser for image export that shows an ImageTypeChooser list as its accessory and refuses
 * approval until a type is selected. As a result, getFileType returns a type after an approved
 * showDialog.
 */
package gui;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ImageFileChooser extends JFileChooser {
    private static String typeErrorMessage = "<html>You must choose a<br> recognized file type</html>";

    // Change file suffix to match selected image type
    private ImageTypeChooser typeChooser;
    {
	// Instance initializers run before the constructor body, so the list exists by the time
	// setAccessory uses it.
	typeChooser = new ImageTypeChooser(this);
    }


    public ImageFileChooser() {
	super();
	setDialogTitle("Export Image");
	setControlButtonsAreShown(true);
	setAccessory(typeChooser);
	setFileFilter(ImageType.getFileFilter());
    }

    public void approveSelection() {
	if (!typeChooser.hasValidSelection()) {
	    JOptionPane.showMessageDialog(this,
					  typeErrorMessage,
					  "Export Error",
					  JOptionPane.ERROR_MESSAGE);
	    // Returning without calling super keeps the dialog open so the user can pick a type.
	    return;
	}
	super.approveSelection();
    }

    public int showDialog() {
	return showDialog(null, "Export");
    }

    public ImageType getFileType() {
	return (ImageType) typeChooser.getSelectedValue();
    }
}
