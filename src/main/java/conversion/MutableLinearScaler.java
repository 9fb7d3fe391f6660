package conversion;

/**
 * A LinearScaler whose line can be set after it is made.
 */

public class MutableLinearScaler
	extends LinearScaler
{
	public void setScale (double val1, double sval1, double val2, double sval2)
	{
		doSetScale (val1, sval1, val2, sval2);
	}
}
