/*
 * Binds the data-model element through JAXB field access: four integer count attributes, any
 * number of Field children and at most one FieldFormats child. Boxed Integers leave an absent
 * count null rather than 0.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/** The data the model was built on: its fields, their formats and the record counts. */
@XmlAccessorType(XmlAccessType.FIELD)
public class DataModel {
	@XmlAttribute
	private Integer unweightedCount;
	@XmlAttribute
	private Integer droppedCount;
	@XmlAttribute
	private Integer weightedCount;
	@XmlAttribute
	private Integer weightedDroppedCount;
	/**
	 * Starts empty, so with no Field element the getter gives an empty list rather than null. The
	 * getter returns this list itself, not a copy.
	 */
	@XmlElement(name = "Field")
	private List<Field> fieldList = new ArrayList<Field>();
	/**
	 * Unlike fieldList this has no default, so it is null when there is no FieldFormats child.
	 */
	@XmlElement(name = "FieldFormats")
	private FieldFormats fieldFormats;

	public Integer getUnweightedCount() {
		return unweightedCount;
	}

	public Integer getDroppedCount() {
		return droppedCount;
	}

	public Integer getWeightedCount() {
		return weightedCount;
	}

	public Integer getWeightedDroppedCount() {
		return weightedDroppedCount;
	}

	public List<Field> getFieldList() {
		return fieldList;
	}

	public FieldFormats getFieldFormats() {
		return fieldFormats;
	}
}
