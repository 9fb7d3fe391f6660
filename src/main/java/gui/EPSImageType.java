/*
 * Writes a component to an Encapsulated PostScript file. It renders the component through a
 * single-page Printable into PSPrinterJob.EPSPrinter, which streams the output to the file.
 * Printing failures are reported in a dialog rather than thrown, and failure to open the file
 * propagates as an IOException.
 */
package gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JOptionPane;

import sun.print.PSPrinterJob;

public class EPSImageType extends ImageType {


    private Printable createPrintable(Component c) {
	return new Printable() {
	    public int print(Graphics g, PageFormat fmt, int pageNum) {
		// Only page 0 exists. The component paints itself unscaled at the origin.
		if (pageNum > 0) return Printable.NO_SUCH_PAGE;
		c.print(g);
		return Printable.PAGE_EXISTS;
	    }
	};
    }

    public EPSImageType() {
	super("eps");
    }

    public boolean isAvailable() {
	return true;
    }

    public void write(File f, Component c) throws IOException {
	PrintStream outputStream = new PrintStream(f);
	try {
	    Printable printable = createPrintable(c);
	    PSPrinterJob.EPSPrinter printer =
		new PSPrinterJob.EPSPrinter(printable, "", outputStream, 0, 0, c.getWidth(), c.getHeight());
	    printer.print();
	} catch (PrinterException ex) {
	    JOptionPane.showMessageDialog(c, ex.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
	} finally {
	    // The stream is closed whether printing succeeds or fails.
	    outputStream.close();
	}
    }
}
