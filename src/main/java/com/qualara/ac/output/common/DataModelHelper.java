/*
 * The single factory for the data model that goes into the stats JSON.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;

import java.util.List;

/** Builds the data model of the stats JSON. */
public class DataModelHelper {

	/**
	 * Builds the data model from the fields and their formats. The last three arguments are
	 * extra parts of other components' models; the linear engine passes null for them, and
	 * they are not written.
	 */
	public static DataModel createDataModel(List<Field> fieldList, FieldFormats fieldFormats,
			Object extra1, Object extra2, Object extra3) {
		// Neither the list nor the formats is copied, so the model holds the caller's objects.
		return new DataModel(fieldList, fieldFormats);
	}
}
