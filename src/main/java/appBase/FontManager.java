package appBase;

import java.awt.Font;
import java.util.Collections;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * Sets the size of the fonts in the look and feel's defaults; components pick up the new fonts
 * when their UI is updated.
 */
public class FontManager
{
	public static void setFontSize (float sz)
	{
		UIDefaults defaults = UIManager.getDefaults ();
		for (Object key: Collections.list (defaults.keys ()))
		{
			Object value = defaults.get (key);
			if (value instanceof Font)
				defaults.put (key, new FontUIResource (((Font) value).deriveFont (sz)));
		}
	}
}
