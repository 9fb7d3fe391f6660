/*
 * Joins the Named and Model contracts, so one reference offers both a value and a name.
 */
package mvc;

import conversion.Named;

public interface NamedModel<T> extends Named,Model<T> {}
