package file;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconManager
{
	private static Map <String, Icon> icons = new HashMap <String, Icon> ();
	
	// Return the icon for nm.  The argument is a partial URL, i.e. "folder_yellow.png".
	
	public static Icon getIcon (String nm)
	{
		// Cached by name, so each icon file is loaded once and shared by every caller.
		if (icons.containsKey (nm))
			return icons.get (nm);
		
		// The path resolves relative to this class's package.
		URL iconURL = IconManager.class.getResource ("icons/" + nm);
		Icon icon = new ImageIcon (iconURL);
		if (icon != null)
			icons.put (nm, icon);
		return icon;
	}
}
