/*
 * A viewable component whose backing model can be swapped through setModel.
 */
package mvc;

import gui.Viewable;

public interface View<T,TM extends Model<? extends T>> extends Viewable {
	
	public void setModel(TM m);
}
