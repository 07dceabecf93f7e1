/*
 * Carries the field list and formats into the stats JSON, and back out when a reader binds it
 * through the no-argument constructor.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;

import java.util.List;

/** The fields and formats of the data, as they go into the stats JSON. */
public class DataModel {
	private List<Field> fields;
	private FieldFormats fieldFormats;

	/** For reading the data model back from the stats JSON. */
	public DataModel() {
	}

	public DataModel(List<Field> fields, FieldFormats fieldFormats) {
		this.fields = fields;
		this.fieldFormats = fieldFormats;
	}

	public List<Field> getFields() {
		return fields;
	}

	public FieldFormats getFieldFormats() {
		return fieldFormats;
	}

	/** Gets the label of the field of that name, or null when it has none. */
	public String labelOf(String name) {
		// A model without fields, as a freshly bound one may be, gives null for every name.
		if (fields != null) {
			for (Field field : fields) {
				// A linear scan over the fields, so the first field with that name wins when names
				// repeat.
				if (field.getName().equals(name)) {
					return field.getLabel();
				}
			}
		}
		return null;
	}
}
