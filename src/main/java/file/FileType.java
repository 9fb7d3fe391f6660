/*
 * Describes a kind of file by display name, icon and filename suffixes, and resolves a File to its
 * kind. Each constructor registers its suffixes in one static map shared by all instances, so
 * getType sees every type built so far, and a suffix registered twice maps to the later type.
 * Folders and unknown files come from the two constants built with an empty suffix, which never
 * enter the map.
 */
package file;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class FileType
{
	/**
	 * Null until the first type with a nonempty suffix is built; keys are suffixes without the dot
	 * and lookup is case-sensitive, so "A.JPG" is Unknown.
	 */
	private static Map <String, FileType> fileTypes;
	
	public static final FileType FOLDER_TYPE = new FileType ("Folder", "", "folder_yellow.png");
	public static final FileType UNKNOWN_TYPE = new FileType ("Unknown", "", "i-regular.png");
	
	public static FileType JAVA_TYPE = new FileType ("Java Source", "java", "gnome-text-x-java.png");
	public static FileType CLASS_TYPE = new FileType ("Java Byte Code", "class", "gnome-application-x-java-byte-code.png");
	public static FileType JAR_TYPE = new FileType ("Jar Archive", "jar", "gnome-application-x-jar.png");
	public static FileType SH_TYPE = new FileType ("Bourne Shell Script", "sh", "gnome-text-x-sh.png");
	public static FileType CSH_TYPE = new FileType ("C Shell Script", "csh", "gnome-text-x-csh.png");
	public static FileType GIF_TYPE = new FileType ("GIF Image", "gif", "gnome-image-gif.png");
	public static FileType JPEG_TYPE = new FileType ("JPEG Image", "jpeg jpg", "gnome-image-jpeg.png");
	public static FileType PGM_TYPE = new FileType ("PGM Image", "pgm", "gnome-image-pgm.png");
	public static FileType HTML_TYPE = new FileType ("HTML", "html htm", "gnome-text-html.png");
	public static FileType XML_TYPE = new FileType ("XML", "xml", "gnome-text-xml.png");
	public static FileType PS_TYPE = new FileType ("PostScript", "ps", "gnome-application-postscript.png");
	public static FileType SQL_TYPE = new FileType ("SQL", "sql", "gnome-text-x-sql.png");
	public static FileType TEX_TYPE = new FileType ("TeX", "tex", "gnome-tex.png");
	
	public static FileType getType (File f)
	{
		if (f.isDirectory ())
			return FOLDER_TYPE;
		
		if (fileTypes == null)
			return UNKNOWN_TYPE;
		
		String name = f.getName ();
		// The last dot decides, so "lib.tar.jar" has suffix "jar"; "notes." gives an empty suffix,
		// which is never a key.
		int dotIndex = name.lastIndexOf (".");
		if (dotIndex == -1)
			return UNKNOWN_TYPE;
		
		String suffix = name.substring (dotIndex + 1);
		FileType fileType = fileTypes.get (suffix);
		if (fileType  == null)
			return UNKNOWN_TYPE;
		else
			return fileType;
	}

	private String name;
	private Icon icon;
	// Empty for a type built with no suffix, so its filter accepts no file.
	private String[] suffixArray = new String[0];
	private FileFilter filter;
	
	private void addSuffixes (String sfx)
	{
		if (sfx == null || sfx.length () == 0)
			return;
		
		// "jpeg jpg" yields two keys for this one type; leading whitespace gives an empty first
		// element, which the length test below skips.
		suffixArray = sfx.split ("\\s+");
		if (fileTypes == null)
			fileTypes = new HashMap <String, FileType> ();
		
		for (int i = 0; i < suffixArray.length; ++i)
		{
			String suffix = suffixArray[i];
			if (suffix.length () > 0)
				fileTypes.put (suffix, this);
		}
	}

	private FileType ()
	{}
	
	public FileType (String tnm, String sfx, String inm)
	{
		name = tnm;
		addSuffixes (sfx);
		// IconManager caches icons by name, so types given the same icon name share one Icon.
		icon = IconManager.getIcon (inm);
	}
	
	public Icon getIcon ()
	{
		return icon;
	}
	
	public FileFilter getFilter ()
	{
		if (filter == null)
		{
			// Built once and reused; it tests names for a dot and one of the suffixes given to the
			// constructor, so "a.eps" is not PostScript.
			filter = new FileFilter ()
			{
				
				public boolean accept (File f)
				{
					String fileName = f.getName ();
					for (int i = 0; i < suffixArray.length; ++i)
					{
						// Matching is case-sensitive and does not check whether f is a directory.
						if (fileName.endsWith ("." + suffixArray[i]))
							return true;
					}
					
					return false;
				}
			};
		}
		
		return filter;
	}
}
