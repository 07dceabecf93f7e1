/*
 * Describes one chart field. The id is fixed at construction, and the label, categories, number
 * pattern and scientific bounds stay null until set. The tests serialize fields through the
 * getters, which gives JSON properties named id, label, categories, numericPattern and scientific.
 */
package com.qualara.output.vis.common.dataprovider;

import com.ibm.json.java.JSONObject;

/** A field that a data driver hands the visualization engine, with how to show its values. */
public class OutPutDataProviderField {
	private final String id;
	private String label;
	private String[] categories;
	private String numericPattern;
	private JSONObject scientific;

	/**
	 * The id is final and has no setter, so a field keeps the id it was built with.
	 */
	public OutPutDataProviderField(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String[] getCategories() {
		return categories;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show through getCategories.
	 */
	public void setCategories(String[] categories) {
		this.categories = categories;
	}

	public String getNumericPattern() {
		return numericPattern;
	}

	public void setNumericPattern(String numericPattern) {
		this.numericPattern = numericPattern;
	}

	/** The "lower" and "upper" bounds outside which values are shown in scientific notation. */
	public JSONObject getScientific() {
		return scientific;
	}

	public void setScientific(JSONObject scientific) {
		this.scientific = scientific;
	}
}
