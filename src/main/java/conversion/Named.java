package conversion;

/**
 * An object that can report its name.
 */

public interface Named
{
	String getName ();
}
