package conversion;

/**
 * Maps an object to its name.
 */

public class NamerConverter <T>
	implements Converter <T, String>
{
	/**
	 * Accepting a namer of any supertype lets a Namer<Object>, such as ClassNameNamer, name any T.
	 */
	Namer <? super T> namer;
	
	private NamerConverter ()
	{}
	
	public NamerConverter (Namer <? super T> nmr)
	{
		namer = nmr;
	}
	
	public String convertTo (T t)
	{
		return namer.getName (t);
	}
}
