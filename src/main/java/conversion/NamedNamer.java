package conversion;

/**
 * A Namer interface for Named objects.
 * @param <T> objects must be Named objects.
 */

public class NamedNamer <T extends Named>
	implements Namer <T>
{
	public String getName (T t)
	{
		// Delegates to the object's own name; a null t throws NullPointerException.
		return t.getName ();
	}
}
