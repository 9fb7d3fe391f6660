/*
 * Names any object by its toString result.
 */
package mvc;

import conversion.Namer;

public class ObjectNamer implements Namer<Object> {

	@Override
	public String getName(Object t) {
		return t.toString();
	}
}
