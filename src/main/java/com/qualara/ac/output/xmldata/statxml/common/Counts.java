/*
 * Holds four record-count attributes that JAXB reads straight into the fields, since access is by
 * field. There are no setters, so values come only from unmarshalling. Boxed Double keeps an
 * absent attribute null rather than 0.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/** The record counts of a model, unweighted and weighted; each null when absent. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Counts {
	@XmlAttribute
	private Double totalCount;
	@XmlAttribute
	private Double droppedCount;
	@XmlAttribute
	private Double totalFreq;
	@XmlAttribute
	private Double droppedFreq;

	public Double getTotalCount() {
		return totalCount;
	}

	public Double getDroppedCount() {
		return droppedCount;
	}

	public Double getTotalFreq() {
		return totalFreq;
	}

	public Double getDroppedFreq() {
		return droppedFreq;
	}
}
