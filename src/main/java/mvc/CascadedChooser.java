package mvc;

import gui.Viewable;

/**
 * This interface combines both the Viewable and NamedModel interfaces, to
 * indicate that it is both a GUI component and a model to pass information on
 * beyond itself.
 */
public interface CascadedChooser<T> extends Viewable, NamedModel<T> {
	/**
	 * Minimum and preferred spacer sizes, in ems.
	 */
	public void setSpacerSizeEm(float min, float pref);
}
