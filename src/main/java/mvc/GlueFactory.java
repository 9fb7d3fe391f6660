package mvc;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;

/**
 * This class manages a set of Glue objects. There are methods to create a glue
 * and to free them all up.
 */
public class GlueFactory {
	private List<Component> glues = new ArrayList<Component>();
	private int glueCount;
	
	/**
	 * Components are pooled. After freeGlues the same instances are handed out again in the same
	 * order. Adding one to a container removes it from its previous parent.
	 */
	public Component createGlue() {
		if (glueCount >= glues.size()) {
			glues.add(Box.createHorizontalGlue());
		}
		return glues.get(glueCount++);
	}
	
	/**
	 * Keeps the components for reuse; it only rewinds the counter.
	 */
	public void freeGlues() { glueCount = 0; }
}
