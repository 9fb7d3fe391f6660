package conversion;

/**
 * Use the object's default toString method to implement a converter interface.
 */

public class ToStringConverter
	implements Converter <Object, String>
{
	public String convertTo (Object o)
	{
		// A null object throws NullPointerException rather than yielding "null".
		return o.toString ();
	}
}
