/*
 * Binds a FieldFormats element whose repeated Format children each pair a field name with a number
 * pattern. JAXB creates one nested Format per child and fills its fields directly.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/** The number formats of the fields. */
@XmlAccessorType(XmlAccessType.FIELD)
public class FieldFormats {
	/**
	 * Starts empty, so an element without Format children gives an empty list. The getter hands
	 * out this list itself.
	 */
	@XmlElement(name = "Format")
	private List<Format> formats = new ArrayList<Format>();

	public List<Format> getFormats() {
		return formats;
	}

	/** The number pattern of one field, such as "#.##". */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Format {
		@XmlAttribute
		private String field;
		@XmlAttribute
		private String pattern;

		public String getField() {
			return field;
		}

		public String getPattern() {
			return pattern;
		}
	}
}
