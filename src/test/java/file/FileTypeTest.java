/*
 * Checks how FileType picks a type for a file. The lowercase suffix after the last dot decides,
 * some types accept several suffixes, directories are folders, and names with no known suffix are
 * UNKNOWN_TYPE. Reflection over the public fields then requires each type to have an icon of
 * positive width and a filter that rejects an unrelated suffix.
 */
package file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTypeTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder ();

	@Test
	public void typeFollowsSuffix ()
	{
		assertSame (FileType.JPEG_TYPE, FileType.getType (new File ("a.jpg")));
		assertSame (FileType.JPEG_TYPE, FileType.getType (new File ("a.jpeg")));
		assertSame (FileType.JAVA_TYPE, FileType.getType (new File ("x.y.java")));
		assertSame (FileType.FOLDER_TYPE, FileType.getType (folder.getRoot ()));
		assertSame (FileType.UNKNOWN_TYPE, FileType.getType (new File ("README")));
		assertSame (FileType.UNKNOWN_TYPE, FileType.getType (new File ("a.xyz")));
		// Suffixes are matched by case, so an upper-case JPG is not a JPEG.
		assertSame (FileType.UNKNOWN_TYPE, FileType.getType (new File ("a.JPG")));
	}

	@Test
	public void everyTypeHasIconAndFilter () throws Exception
	{
		// getFields sees only the public fields, and each is read as a static FileType.
		for (Field field: FileType.class.getFields ())
		{
			FileType type = (FileType) field.get (null);
			assertNotNull (field.getName (), type.getIcon ());
			assertTrue (type.getIcon ().getIconWidth () > 0);
			assertFalse (field.getName (), type.getFilter ().accept (new File ("a.xyz")));
		}
		// PS does not accept EPS files, while HTML accepts both .html and .htm.
		assertFalse (FileType.PS_TYPE.getFilter ().accept (new File ("a.eps")));
		assertTrue (FileType.HTML_TYPE.getFilter ().accept (new File ("a.html")));
		assertTrue (FileType.HTML_TYPE.getFilter ().accept (new File ("a.htm")));
		assertFalse (FileType.HTML_TYPE.getFilter ().accept (new File ("a.xml")));
	}
}
