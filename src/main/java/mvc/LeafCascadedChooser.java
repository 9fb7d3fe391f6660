/*
 * A terminal choice in a cascaded chooser: a named constant with no view component, which ignores
 * spacer sizes.
 */
package mvc;

import javax.swing.JComponent;

public class LeafCascadedChooser<T> extends ConstantModel<T> implements CascadedChooser<T> {

	public LeafCascadedChooser(String nm,T t) {
		super(nm,t);
	}
	
	@Override
	public JComponent getViewComponent() {
		return null;
	}

	@Override
	public void setSpacerSizeEm(float wEm,float hEm) {}
}
