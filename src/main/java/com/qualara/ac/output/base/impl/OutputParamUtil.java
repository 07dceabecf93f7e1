/*
 * Extracts the simple class part of a dotted widget name.
 */
package com.qualara.ac.output.base.impl;

/** Helpers for output widget names. */
public class OutputParamUtil {

	/** Gets the class part of a widget name: the text after the last '.', or the whole name. */
	public static String getClassName(String outputWidgetName) {
		// For example "a.b.PredictorImportance" gives "PredictorImportance"; with no '.',
		// lastIndexOf gives -1 and substring(0) keeps the whole name.
		return outputWidgetName.substring(outputWidgetName.lastIndexOf('.') + 1);
	}
}
