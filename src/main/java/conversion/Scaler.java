package conversion;

/**
 * Maps one real value to another; the reverse scaler undoes the mapping.
 */

public interface Scaler
{
	double scale (double val);

	Scaler getReverseScaler ();
}
