/*
 * Binds a model test's description and testID attributes through JAXB field access. Either stays
 * null when its attribute is absent, and nothing in the class sets them otherwise.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/** A test of the model, such as the "modelEffect" test of one effect. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelTestStats {
	@XmlAttribute
	private String description;
	@XmlAttribute
	private String testID;

	public String getDescription() {
		return description;
	}

	/** The tested effect, such as "x1", "x1*x2" or "Corrected model". */
	public String getTestID() {
		return testID;
	}
}
