/*
 * Describes an image format that a component can be exported to, known by its file suffix. The
 * static list of available types is built once and shared. The suffix lookup, the chooser's file
 * filter and changeSuffix all match against that list. Subclasses say whether their format can be
 * used and how to write a component to a file.
 */
package gui;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * An image file format that a component can be exported to, known by its file suffix.
 */
public abstract class ImageType {
    private static ImageType[] types;

    private String suffix;

    public ImageType(String sfx) {
	suffix = sfx;
    }

    public abstract boolean isAvailable();

    public abstract void write(File f, Component c) throws IOException;

    // The available types, made once so that every caller gets the same objects
    public static ImageType[] getTypes() {
	if (types == null) {
	    List<ImageType> available = new ArrayList<ImageType>();
	    // EPSImageType is the only candidate, and it is dropped if isAvailable is false, so the
	    // array can be empty.
	    for (ImageType type : new ImageType[] { new EPSImageType() }) {
		if (type.isAvailable()) available.add(type);
	    }
	    types = available.toArray(new ImageType[0]);
	}
	return types;
    }

    public static ImageType getFileType(File f) {
	String name = f.getName();
	for (ImageType type : getTypes()) {
	    // The match is case-sensitive and needs the dot: with suffix "eps", "a.eps" matches but
	    // "a.EPS" does not.
	    if (name.endsWith("." + type.suffix)) return type;
	}
	return null;
    }

    public static FileFilter getFileFilter() {
	return new FileFilter() {
	    public boolean accept(File f) {
		// Directories pass so the user can still browse into them.
		return f.isDirectory() || getFileType(f) != null;
	    }

	    public String getDescription() {
		return "Image files";
	    }
	};
    }

    public File changeSuffix(File f) {
	String name = f.getName();
	int dotIndex = name.lastIndexOf(".");
	// Only the last suffix is cut: "a.b.txt" keeps "a.b" before the new suffix, and a name with no
	// dot is kept whole.
	if (dotIndex >= 0) name = name.substring(0, dotIndex);
	return new File(f.getParentFile(), name + "." + suffix);
    }

    public String toString() {
	return suffix.toUpperCase();
    }
}
