/*
 * A tabbed pane used only for its tab strip. Each tab holds an empty glue component from a
 * factory, and a sizer keeps the chosen width while making the height just cover the tabs.
 */
package mvc;

import gui.AbstractSizer;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JTabbedPane;

public class Tabber extends JTabbedPane {
	
	private GlueFactory glueFactory = new GlueFactory();
	private AbstractSizer sizer = new AbstractSizer(this) {
		@Override
		public Dimension computePreferredSize(Dimension sz) {
			// The height is the first tab's top offset plus its height plus one. For example, a
			// tab at y 2 with height 20 gives 23. This needs at least one tab.
			Rectangle tabRectangle = getBoundsAt(0);
			int height = tabRectangle.getSize().height + tabRectangle.y + 1;
			return new Dimension(sz.width,height);
		} };

	public void setWidth() {
		setWidth(getWidth());
	}
	
	public void setWidth(int w) {
		sizer.setWidth(w);
	}
	
	@Override
	public void removeAll() {
		// The factory's glues are freed once no tab holds them.
		super.removeAll();
		glueFactory.freeGlues();
	}
	
	public void add(String ttl) {
		super.add(ttl,glueFactory.createGlue());
	}
}
