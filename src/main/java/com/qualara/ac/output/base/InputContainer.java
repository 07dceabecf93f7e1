/*
 * Maps each container type key to one parsed input, which every widget's extract step and the data
 * model step read from.
 */
package com.qualara.ac.output.base;

import java.util.HashMap;
import java.util.Map;

/** Holds the parsed inputs of one run, each under its container type. */
public class InputContainer {

	/** Key of an entry; each component lists its own types. */
	public interface Container_Type {
	}

	private Map<Container_Type, Object> containers = new HashMap<Container_Type, Object>();

	/** Stores the object under the type; it must be an instance of clazz. */
	public void push(Container_Type type, Object container, Class<?> clazz) {
		// clazz.cast throws ClassCastException for an object of another type; null passes and is
		// stored, and a second push under the same key replaces the first.
		containers.put(type, clazz.cast(container));
	}

	/** Gets the object stored under the type, or null when there is none. */
	public Object getContainerWhithoutException(Container_Type type) {
		return containers.get(type);
	}
}
