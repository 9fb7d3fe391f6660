/*
 * Runs ComponentGraphics' export and print actions on a 120 by 80 panel and answers their dialogs
 * from the test thread. Exporting to an .eps name must write EPS whose bounding box matches the
 * panel. An unknown suffix must bring up an error while the chooser stays open, and picking a type
 * in the accessory must rename the selection. Printing is checked only where no print service
 * exists.
 */
package gui;

import static gui.DialogDriver.answer;
import static gui.DialogDriver.edt;
import static gui.DialogDriver.later;
import static gui.DialogDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JPanel component() {
	JPanel panel = new JPanel();
	// The panel is never shown; this size is what the bounding box must report.
	panel.setSize(120, 80);
	return panel;
    }

    @Test
    public void exportWritesEPSOfTheComponent() throws Exception {
	later(() -> ComponentGraphics.getExportAction(component()).actionPerformed(null));
	ImageFileChooser chooser = waitFor(ImageFileChooser.class);
	File out = new File(folder.getRoot(), "out.eps");
	edt(() -> chooser.setSelectedFile(out));
	// The chooser derives the type from the .eps suffix, and it must be the first available type.
	assertSame(ImageType.getTypes()[0], chooser.getFileType());
	edt(() -> chooser.approveSelection());
	edt(() -> {});
	String eps = Files.readString(out.toPath());
	assertTrue(eps.startsWith("%!PS-Adobe-3.0 EPSF-3.0"));
	// The box runs from the origin to the panel's width and height.
	assertTrue(eps.contains("%%BoundingBox: 0 0 120 80"));
    }

    @Test
    public void unknownSuffixIsRefusedAndTypeSetsSuffix() throws Exception {
	later(() -> ComponentGraphics.getExportAction(component()).actionPerformed(null));
	ImageFileChooser chooser = waitFor(ImageFileChooser.class);
	ImageTypeChooser types = (ImageTypeChooser) chooser.getAccessory();
	edt(() -> chooser.setSelectedFile(new File(folder.getRoot(), "out.xyz")));
	assertNull(chooser.getFileType());
	// Approval is queued because it opens a modal error dialog.
	later(() -> chooser.approveSelection());
	assertEquals("Export Error", answer(JOptionPane.OK_OPTION));
	edt(() -> types.setSelectedValue(ImageType.getTypes()[0], false));
	// Choosing EPS in the accessory swaps the suffix of the selected file, turning out.xyz into
	// out.eps.
	assertEquals("out.eps", chooser.getSelectedFile().getName());
	assertTrue(chooser.isShowing());
	edt(() -> chooser.cancelSelection());
	// An empty folder shows that neither the refused approval nor the cancel wrote a file.
	assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void printWithoutPrintServiceShowsError() throws Exception {
	// Skipped where a print service exists, since a real print dialog would open there.
	Assume.assumeTrue(PrinterJob.getPrinterJob().getPrintService() == null);
	later(() -> ComponentGraphics.getPrintAction(component()).actionPerformed(null));
	JOptionPane pane = waitFor(JOptionPane.class);
	assertEquals("No print service available", pane.getMessage());
	edt(() -> pane.setValue(JOptionPane.OK_OPTION));
    }
}
