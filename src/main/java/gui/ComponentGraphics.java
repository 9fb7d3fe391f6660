/*
 * Builds Swing actions that print a component or export it as an image file. The print action
 * lazily creates one PrinterJob bound to a Printable that scales the component onto a single page.
 * The export action shows an ImageFileChooser and hands the chosen file and type to
 * ImageType.write. Both actions are built on first request and then reused, and failures are shown
 * as error dialogs over the component.
 */
package gui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class ComponentGraphics {
    private JComponent component;


    private Action printAction;
    private PrinterJob printerJob;
    private Printable printable;

    private void startPrint() {
	// The job is created on the first print and reused later, so dialog settings carry over
	// between prints.
	if (printerJob == null) {
	    printerJob = PrinterJob.getPrinterJob();
	    printerJob.setPrintable(printable);
	}
	// With no print service, a new job is fetched, so a printer added since is found; the error
	// appears only if the new job also has none.
	if (printerJob.getPrintService() == null) {
	    printerJob = PrinterJob.getPrinterJob();
	    printerJob.setPrintable(printable);
	    if (printerJob.getPrintService() == null) {
		JOptionPane.showMessageDialog(component, "No print service available", "Print Error", JOptionPane.ERROR_MESSAGE);
		return;
	    }
	}
	// printDialog returns false when the user cancels, and then nothing is printed.
	if (printerJob.printDialog()) {
	    try {
		printerJob.print();
	    } catch (PrinterException e) {
		JOptionPane.showMessageDialog(component, e.toString(), "Print Error", JOptionPane.ERROR_MESSAGE);
	    }
	}
    }

    private Action exportAction;
    private ImageFileChooser chooser;

    private void startExport() {
	// Any result other than approval, such as cancel, writes no file. Approval requires a chosen
	// type, so getFileType is not null here.
	int result = chooser.showDialog();
	if (result == JFileChooser.APPROVE_OPTION) {
	    try {
		File file = chooser.getSelectedFile();
		ImageType type = chooser.getFileType();
		type.write(file, component);
	    } catch (IOException ex) {
		JOptionPane.showMessageDialog(component, ex.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
	    }
	}
    }

    public ComponentGraphics(JComponent c) {
	component = c;
	printAction = null;
	printerJob = null;
	printable = new Printable() {
	    public int print(Graphics g, PageFormat fmt, int pgnum) {
		// Only page 0 exists, so the whole component goes onto one page.
		if (pgnum > 0) {
		    return NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(fmt.getImageableX(), fmt.getImageableY());
		// The smaller of the two ratios keeps the aspect ratio and fits both sides. For example, a
		// 468 by 648 imageable area and a 936 by 400 component give ratios of 0.5 and 1.62, so the
		// scale is 0.5.
		double xScale = fmt.getImageableWidth() / component.getWidth();
		double yScale = fmt.getImageableHeight() / component.getHeight();
		double scale = Math.min(xScale, yScale);
		g2d.scale(scale, scale);
		component.print(g);
		return PAGE_EXISTS;
	    }
	};
	exportAction = null;
	chooser = new ImageFileChooser();
    }

    /**
     * The action is created on the first call and the same instance is returned afterward.
     */
    public Action getPrintAction() {
	if (printAction == null) {
	    printAction = new AbstractAction() {
		public void actionPerformed(ActionEvent ev) {
		    startPrint();
		}
	    };
	    printAction.putValue(Action.NAME, "Print...");
	}
	return printAction;
    }

    public Action getExportAction() {
	if (exportAction == null) {
	    exportAction = new AbstractAction() {
		public void actionPerformed(ActionEvent ev) {
		    startExport();
		}
	    };
	    exportAction.putValue(Action.NAME, "Export...");
	}
	return exportAction;
    }


    /**
     * Each call builds a new ComponentGraphics, so the returned action has its own printer job and
     * chooser.
     */
    public static Action getPrintAction(JComponent c) {
	ComponentGraphics pc = new ComponentGraphics(c);
	return pc.getPrintAction();
    }

    public static Action getExportAction(JComponent c) {
	ComponentGraphics pc = new ComponentGraphics(c);
	return pc.getExportAction();
    }

}
