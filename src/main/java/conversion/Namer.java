package conversion;

/**
 * Gives a name to an object of type T.
 */

public interface Namer <T>
{
	String getName (T t);
}
