package file;

import java.io.File;
import java.io.IOException;

import mvc.NamedModel;

/** Indicates the object can be read and written.
 */

public interface Storable <T>
	extends NamedModel <T>
{
	/** Set the state of the object to an initial (empty) state. */
	
	void clear ();

	/** Populate the contents of the object with the results of reading the file f.
	 * @param f - the file to read.
	 * @throws IOException - if the file cannot be read.
	 */

	void read (File f)
		throws IOException;

	/** Write the contents of the object to the file f.
	 * @param f - the file to contain the results of the write method.
	 * @throws IOException - if the file cannot be written.
	 */

	void write (File f)
		throws IOException;
}
