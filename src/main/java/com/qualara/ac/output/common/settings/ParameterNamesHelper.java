/*
 * Maps a widget name to a class-style name.
 */
package com.qualara.ac.output.common.settings;

/** Helpers for parameter and widget names. */
public class ParameterNamesHelper {

	/** Upper-cases the first letter, so a visualization name names its class. */
	public static String parserVizClass(String name) {
		// For example "observedByPredicted" gives "ObservedByPredicted"; an empty name comes back
		// as is instead of failing on charAt(0).
		return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}
