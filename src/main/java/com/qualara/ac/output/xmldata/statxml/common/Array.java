/*
 * Parses a whitespace-separated number list into boxed doubles.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlValue;

/** An array of numbers separated by white space, as PMML's Array. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Array {
	@XmlValue
	private String value;

	public Double[] asDoubleArray() {
		// Trimming first keeps split from producing an empty first item; for example " 1 2.5\n3 "
		// gives [1.0, 2.5, 3.0], and a blank text gives an empty array.
		String text = value.trim();
		if (text.isEmpty()) {
			return new Double[0];
		}
		String[] items = text.split("\\s+");
		Double[] numbers = new Double[items.length];
		for (int i = 0; i < items.length; i++) {
			// A token that is not a number throws NumberFormatException; Double.valueOf also
			// accepts forms such as NaN and 1e3.
			numbers[i] = Double.valueOf(items[i]);
		}
		return numbers;
	}
}
