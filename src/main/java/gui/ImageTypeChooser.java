/*
 * Keeps a single-selection list of image types and a file chooser's selected file in agreement in
 * both directions. When the chooser's file changes, the list selects the type matching the file's
 * suffix, or clears. When the user picks a type, the file's suffix is replaced with that type's
 * suffix. The selfChange flag marks the second direction, so the file change it causes does not
 * loop back into the list.
 */
package gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// JList with image file types
class ImageTypeChooser extends JList implements PropertyChangeListener {

    private JFileChooser chooser;
    /**
     * True only while this list is itself setting the chooser's file.
     */
    private boolean selfChange;

    // Called when name of selected file changes
    private void doFileChange() {
	if (selfChange) return;
	ListSelectionModel selectionModel = getSelectionModel();
	// Clearing first leaves no selection when the new file has no recognized type, and
	// hasValidSelection then reports false.
	selectionModel.clearSelection();
	File file = chooser.getSelectedFile();
	if (file == null) return;
	ImageType imageType = ImageType.getFileType(file);
	if (imageType != null) {
	    // Passing true scrolls the list so that the selected type is visible.
	    setSelectedValue(imageType, true);
	}
    }

    public ImageTypeChooser(JFileChooser fc) {
	super();
	chooser = fc;
	selfChange = false;
	// Initialize list
	setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	setListData(ImageType.getTypes());
	// Add border
	Border inside = BorderFactory.createEmptyBorder(0, 5, 0, 10);
	Border outside = BorderFactory.createTitledBorder("Type");
	Border border = BorderFactory.createCompoundBorder(outside, inside);
	setBorder(border);
	// Listen for file changes
	chooser.addPropertyChangeListener(this);
	// Listen for type changes
	addListSelectionListener(new ListSelectionListener() {
	    public void valueChanged(ListSelectionEvent ev) {
		File oldFile = chooser.getSelectedFile();
		// With no file chosen yet, there is no name to change, so the selection stays and nothing
		// is renamed.
		if (oldFile == null) return;
		ImageType imageType = (ImageType) getSelectedValue();
		if (imageType == null) return;
		// Without the flag, setSelectedFile would fire a file change, and doFileChange would clear
		// this selection and look the type up again mid-event.
		selfChange = true;
		chooser.setSelectedFile(imageType.changeSuffix(oldFile));
		selfChange = false;
	    }
	});
    }

    public void propertyChange(PropertyChangeEvent changeEvent) {
	String changeName = changeEvent.getPropertyName();
	// Every other chooser property change, such as a directory change, is ignored.
	if (!changeName.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) return;
	doFileChange();
    }

    public boolean hasValidSelection() {
	ImageType imageType = (ImageType) getSelectedValue();
	return imageType != null;
    }
}
