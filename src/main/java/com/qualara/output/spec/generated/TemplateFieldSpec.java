/*
 * Has public fields only. getFieldCatAsStringList reads categories directly, so it needs a
 * non-null list.
 */
package com.qualara.output.spec.generated;

import java.util.List;

/** A field of the template data: its name and, for a categorical field, its categories. */
public class TemplateFieldSpec {
	public String name;
	public List<String> categories;
}
