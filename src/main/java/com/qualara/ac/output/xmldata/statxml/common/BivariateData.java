/*
 * Holds one set of paired data, identified by its description, as a list of coordinate sets each
 * tagged with a feature and a field.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/** Paired data of the model, such as "observedByPredicted": one coordinate set a feature. */
@XmlAccessorType(XmlAccessType.FIELD)
public class BivariateData {
	@XmlAttribute
	private String description;
	/**
	 * Starts empty, so data without Coordinates elements gives an empty list.
	 */
	@XmlElement(name = "Coordinates")
	private List<Coordinates> coordinates = new ArrayList<Coordinates>();

	public String getDescription() {
		return description;
	}

	/** Gets the coordinate sets of the feature, such as "observed"; empty when there are none. */
	public List<Coordinates> getCoordinateByFeature(String feature) {
		// Builds a new list on each call, in document order; more than one set may carry the same
		// feature.
		List<Coordinates> found = new ArrayList<Coordinates>();
		for (Coordinates coordinate : coordinates) {
			// feature.equals puts the argument first, so sets without a feature attribute are
			// skipped, while a null argument throws NullPointerException.
			if (feature.equals(coordinate.getFeature())) {
				found.add(coordinate);
			}
		}
		return found;
	}
}
