package conversion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Creates a Map (using a HashMap) using c and the given objects, and implements a Converter 
 * interface that converts <b>from</b> a key <b>to</b> the associated value.  
 * Every setConversion throws an IllegalArgumentException for duplicate keys.
 * @param <F>	return type of c
 * @param <T>	parameter type of c
 */

public class InverseConverter<F, T>
	implements Converter <F, T>
{
	private Map <F, T> map;
	private void checkedPut (F f, T t)
	{
		// A duplicate converted key throws instead of silently replacing the earlier object.
		if (map.containsKey (f))
			throw new IllegalArgumentException ("Duplicate keys");
		map.put (f, t);
	}
	
	private InverseConverter ()
	{
		map = new HashMap <F, T> ();
	}
	
	public InverseConverter (Converter <T, F> c, Iterable <T> itbl)
	{
		this ();
		setConversion (c, itbl);
	}
	/**
	 * Constructor for the inverse conversion.
	 * @param c	converter whose conversion is to be the inverse that this converter implements
	 * @param iter iterator over the objects whose conversion from type T to type F via c must be unique
	 */
	public InverseConverter (Converter <T, F> c, Iterator <T> iter)
	{
		this ();
		setConversion (c, iter);
	}
	
	public InverseConverter (Converter <T, F> c, T[] ta)
	{
		this ();
		setConversion (c, ta);
	}
	
	public void setConversion (Converter <T, F> c, Iterable <T> itbl)
	{
		// Clearing first replaces any earlier conversion. If a duplicate throws midway, only the
		// entries added before it remain.
		map.clear ();
		for (T t: itbl)
			checkedPut (c.convertTo (t), t);
	}

	public void setConversion (Converter <T, F> c, Iterator <T> iter)
	{
		map.clear ();
		while (iter.hasNext ())
		{
			T t = iter.next ();
			checkedPut (c.convertTo (t), t);
		}
	}

	public void setConversion (Converter <T, F> c, T[] ta)
	{
		map.clear ();
		for (T t: ta)
			checkedPut (c.convertTo (t),  t);
	}
	
	public T convertTo (F f)
	{
		// Returns null for a key that no object converted to.
		return map.get (f);
	}
}
