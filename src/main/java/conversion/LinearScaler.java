/*
 * Maps a value x to zeroPoint + slope * x, and back. The three setScale forms fix the line from an
 * intercept and slope, from an intercept and one point, or from two points. The reverse scaler
 * reads the same Parameters on each call, so a later doSetScale changes it too.
 */
package conversion;

/**
 * A class that maps points on line A to points on line B.
 * Line A is the x-axis; line B is the line y = zeroPoint + slope * x.
 */
public class LinearScaler
	implements Scaler
{
	private class Parameters
	{
		private double zeroPoint;
		private double slope;
		
		private void setScale (double z, double s)
		{
			zeroPoint = z;
			slope = s;
		}
		
		/**
		 * For z = 1, val = 2, sval = 5 the slope is (5 - 1) / 2 = 2; val = 0 divides by zero.
		 */
		private void setScale (double z, double val, double sval)
		{
			zeroPoint = z;
			slope = (sval - z) / val;
		}
		
		/**
		 * Points (2, 10) and (4, 20) give slope 10 / 2 = 5 and zeroPoint 10 - 5 * 2 = 0.
		 */
		private void setScale (double val1, double sval1, double val2, double sval2)
		{
			slope = (sval2 - sval1) / (val2 - val1);
			zeroPoint = sval1 - slope * val1;
		}
	}
	
	private Parameters parameters = new Parameters ();

	protected void doSetScale (double z, double s)
	{
		parameters.setScale (z, s);
	}
	
	protected void doSetScale (double z, double val, double sval)
	{
		parameters.setScale (z, val, sval);
	}
	
	protected void doSetScale (double val1, double sval1, double val2, double sval2)
	{
		parameters.setScale (val1, sval1, val2, sval2);
	}
	
	public LinearScaler ()
	{
		this (0, 1);
	}
	
	public LinearScaler (double z, double s)
	{
		doSetScale (z, s);
	}
	
	public LinearScaler (double z, double val, double sval)
	{
		doSetScale (z, val, sval);
	}
	
	public LinearScaler (double val1, double sval1, double val2, double sval2)
	{
		doSetScale (val1, sval1, val2, sval2);
	}
	
	public double scale (double val)
	{
		return parameters.zeroPoint + parameters.slope * val;
	}
	
	private Scaler reverseScaler;
	
	public Scaler getReverseScaler ()
	{
		if (reverseScaler == null)
		{
			reverseScaler = new Scaler ()
			{
				public double scale (double val)
				{
					// Solves sval = zeroPoint + slope * x for x; with zeroPoint 0 and slope 5, 20
					// maps back to 4.
					return (val - parameters.zeroPoint) / parameters.slope;
				}
				
				public Scaler getReverseScaler ()
				{
					return LinearScaler.this;
				}
			};
		}
		
		return reverseScaler;
	}
}
