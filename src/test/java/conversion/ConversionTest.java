/*
 * Exercises the conversion package with small worked values. Namers give a class's simple name, a
 * Named's name, a toString result or a viewable component's name. InverseConverter looks a value
 * up by its converted key and rejects two values with the same key. LinearScaler maps along a line
 * through two points, and its reverse undoes the mapping.
 */
package conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.swing.JLabel;

import org.junit.Test;

import gui.Viewable;
import mvc.ConstantModel;
import mvc.ObjectNamer;
import mvc.ViewableNamer;

public class ConversionTest
{
	@Test
	public void namersAndConvertersMapAsDescribed ()
	{
		assertEquals ("ArrayList", new ClassNameNamer ().getName (new java.util.ArrayList <Object> ()));
		assertEquals ("k", new NamedNamer <ConstantModel <String>> ().getName (new ConstantModel <String> ("k", "v")));
		assertEquals ("42", new ObjectNamer ().getName (42));
		JLabel label = new JLabel ();
		label.setName ("lbl");
		Viewable viewable = () -> label;
		assertEquals ("lbl", new ViewableNamer ().getName (viewable));
		assertEquals ("Integer", new NamerConverter <Integer> (new ClassNameNamer ()).convertTo (1));
		assertEquals ("1.5", new ToStringConverter ().convertTo (1.5));

		// The inverse maps each candidate's string form back to the candidate: "2.5" yields the
		// Double 2.5, and a string that no candidate produces yields null.
		InverseConverter <String, Object> inverse =
			new InverseConverter <String, Object> (new ToStringConverter (), Arrays.<Object> asList (1, "b", 2.5));
		assertEquals ("b", inverse.convertTo ("b"));
		assertEquals (2.5, inverse.convertTo ("2.5"));
		assertNull (inverse.convertTo ("x"));
	}

	@Test
	public void inverseConverterRefusesDuplicateKeys ()
	{
		// Both 1 and 3 map to "odd", so the array form must be refused. The iterator over 1 and 2
		// gives distinct keys and is accepted.
		Converter <Integer, String> parity = i -> i % 2 == 0 ? "even" : "odd";
		try
		{
			new InverseConverter <String, Integer> (parity, new Integer[] { 1, 2, 3 });
			fail ("duplicate accepted");
		}
		catch (IllegalArgumentException expected)
		{
		}
		InverseConverter <String, Integer> inverse =
			new InverseConverter <String, Integer> (parity, Arrays.asList (1, 2).iterator ());
		assertEquals (2, (int) inverse.convertTo ("even"));
	}

	@Test
	public void linearScalerAndItsReverse ()
	{
		// The line through (0, 32) and (100, 212) takes Celsius to Fahrenheit: 100 gives 212, and
		// the reverse gives back 100.
		LinearScaler celsius = new LinearScaler (0, 32, 100, 212);
		assertEquals (212, celsius.scale (100), 1e-9);
		Scaler reverse = celsius.getReverseScaler ();
		assertEquals (100, reverse.scale (212), 1e-9);
		assertSame (celsius, reverse.getReverseScaler ());
		// The three-argument and no-argument forms are checked only by result: 2 maps to 5, and
		// the default leaves 7 unchanged.
		assertEquals (5, new LinearScaler (1, 2, 5).scale (2), 1e-9);
		assertEquals (7, new LinearScaler ().scale (7), 1e-9);

		MutableLinearScaler mutable = new MutableLinearScaler ();
		// The reverse is taken before setScale yet follows the new line. With (0, 10) and (1, 20),
		// 0.5 gives 15 and 15 gives back 0.5.
		Scaler mutableReverse = mutable.getReverseScaler ();
		mutable.setScale (0, 10, 1, 20);
		assertEquals (15, mutable.scale (0.5), 1e-9);
		assertEquals (0.5, mutableReverse.scale (15), 1e-9);
	}
}
