/*
 * Holds one feature's numbers within bivariate data, tagged with their field;
 * getArray().asDoubleArray() turns the text into numbers.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

/** The values of one feature of bivariate data, with the field they belong to. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Coordinates {
	@XmlAttribute
	private String feature;
	@XmlAttribute
	private String field;
	/**
	 * Null when the Coordinates element has no Array child, so it must be checked before
	 * asDoubleArray is called.
	 */
	@XmlElement(name = "Array")
	private Array array;

	public String getFeature() {
		return feature;
	}

	public String getField() {
		return field;
	}

	public Array getArray() {
		return array;
	}
}
