/*
 * Base class for data drivers. setData stores the inputs in protected fields, a subclass's
 * processData builds fields and rows from them, and getFields and getRows hand them out. The
 * helpers read loosely typed JSON values and turn categories into display labels.
 */
package com.qualara.output.vis.common.view;

import com.ibm.json.java.JSONArray;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.ac.output.common.DataModel;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;

import java.util.ArrayList;
import java.util.List;

/**
 * A data driver: the visualization engine hands it the template data of one output and the data
 * model of the stats JSON, calls processData, then reads its fields and rows.
 */
public abstract class ViewDataDriver {
	protected TemplateDataSpec[] templateDataArray;
	protected DataModel dataModelProvider;

	/** Hands the driver the template data of its output and the data model. */
	public void setData(TemplateDataSpec[] templateDataArray, DataModel dataModelProvider) {
		this.templateDataArray = templateDataArray;
		this.dataModelProvider = dataModelProvider;
	}

	/**
	 * Each inner list is one row, with values in the order of getFields. In the sample, [0, 0.6]
	 * pairs predictor category 0 with importance 0.6.
	 */
	public abstract List<List<Number>> getRows();

	public abstract List<OutPutDataProviderField> getFields();

	public abstract void processData(String sourceID, Object param);

	public abstract ViewInteractivityResult getEventRawData(String event, SceneItem[] items);

	/**
	 * Going through String.valueOf makes Integer, Double and numeric strings parse alike. null
	 * becomes "null", which throws NumberFormatException, as does any non-numeric text.
	 */
	protected double parseObjectAsDouble(Object value) {
		return Double.parseDouble(String.valueOf(value));
	}

	/** Gives null for null. */
	protected Integer parseObjectAsInt(Object value) {
		// The int cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. Values outside the
		// int range clamp to Integer.MAX_VALUE or MIN_VALUE.
		return value == null ? null : (int) parseObjectAsDouble(value);
	}

	/** Gets the value at the row of the column; values are held column by column. */
	protected Object getObjectFrom2DArray(JSONArray array, int column, int row) {
		// The outer index is the column and the inner one the row. For [[0,1,2],[0.6,0.25,0.15]],
		// column 1, row 2 gives 0.15. An index out of range throws IndexOutOfBoundsException.
		return ((JSONArray) array.get(column)).get(row);
	}

	/**
	 * Gets the field's categories from the index begin on, each shown by the label that the data
	 * model gives the field of that name, where it has one.
	 */
	protected List<String> getFieldCatAsStringList(DataModel dataModel, TemplateFieldSpec field, int begin) {
		List<String> labels = new ArrayList<String>();
		// subList skips the first begin categories. A begin equal to the size gives an empty list,
		// while a negative begin or one above the size throws.
		for (String category : field.categories.subList(begin, field.categories.size())) {
			String label = dataModel.labelOf(category);
			// The raw category is kept when the data model has no label for it, as with "region"
			// in the sample.
			labels.add(label == null ? category : label);
		}
		return labels;
	}
}
