/*
 * Binds one data field's name and label attributes through JAXB field access. Either stays null
 * when its attribute is absent, and there are no setters.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/** A field of the data, with the label it is shown by. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Field {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String label;

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}
}
