/*
 * One mining schema field, read from its attributes.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/** A field of the mining schema, with its importance (0.0 when the attribute is absent). */
@XmlAccessorType(XmlAccessType.FIELD)
public class MiningField {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private double importance;

	public String getName() {
		return name;
	}

	public double getImportance() {
		return importance;
	}
}
