package conversion;

/**
 * Converts an object of type F to an object of type T.
 */

public interface Converter <F, T>
{
	T convertTo (F f);
}
