/*
 * The base for direct models that also carry a name, which is fixed at construction and returned
 * by getName.
 */
package mvc;

public abstract class NamedDirectModel<T> extends DirectModel<T> implements NamedModel<T> {

	String name;
	
	private NamedDirectModel() {}
	
	public NamedDirectModel(String nm) {
		name = nm;
	}
	
	public String getName() {
		return name;
	}
}
