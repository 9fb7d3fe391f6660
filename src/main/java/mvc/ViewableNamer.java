/*
 * Names a viewable by the Swing name of its view component.
 */
package mvc;

import conversion.Namer;

import gui.Viewable;

public class ViewableNamer implements Namer<Viewable> {
	
	public String getName(Viewable v) {
		return v.getViewComponent().getName();
	}
}
