/*
 * Has public fields and no logic. Because values stays Object, getObjectFrom2DArray must cast each
 * column.
 */
package com.qualara.output.spec.generated;

/** One entry of a visualization's template data: its fields and its values, column by column. */
public class TemplateDataSpec {
	public TemplateFieldSpec[] fields;
	/** A JSONArray holding one JSONArray a column. */
	public Object values;
}
