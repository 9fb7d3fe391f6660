package conversion;

/**
 * Implements a Namer interface that reports an object's (simple) class name.
 * Keep in mind that getName is passed an object of type Object.
 */

public class ClassNameNamer
	implements Namer<Object>
{	
	public String getName (Object o)
	{
		String fullName = o.getClass ().getName ();
		// With no dot, lastIndexOf gives -1 and the whole name is kept; "a.b.C" gives "C".
		int dotIndex = fullName.lastIndexOf (".");
		return fullName.substring (dotIndex + 1);
	}
}
