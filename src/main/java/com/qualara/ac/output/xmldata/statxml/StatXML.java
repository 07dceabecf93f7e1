/*
 * Binds a StatXML document through JAXB field access: the wrapped Parameters list, the PMMLModel
 * entries, the data model and the wrapped Notifications list. Lookups scan their lists in document
 * order and take the first match. Absent parts come back as "", an empty list or null depending on
 * the getter.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.statxml.datamodel.DataModel;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A StatXML document: the build parameters, the statistics of each model, the data model and the
 * notifications raised while the model was built.
 */
@XmlRootElement(name = "StatXML")
@XmlAccessorType(XmlAccessType.FIELD)
public class StatXML {
	@XmlElementWrapper(name = "Parameters")
	@XmlElement(name = "Parameter")
	private List<Parameter> parameters = new ArrayList<Parameter>();
	@XmlElement(name = "PMMLModel")
	private List<PMMLModel> pmmlModels = new ArrayList<PMMLModel>();
	@XmlElement(name = "DataModel")
	private DataModel dataModel;
	@XmlElementWrapper(name = "Notifications")
	@XmlElement(name = "Notification")
	private List<Note> notifications = new ArrayList<Note>();

	private Parameter getParameter(String name) {
		for (Parameter parameter : parameters) {
			// The first parameter with that name wins when names repeat.
			if (parameter.name.equals(name)) {
				return parameter;
			}
		}
		return null;
	}

	/** Gets the value of the parameter; "" when it is absent. */
	public String getParameterValue(String name) {
		Parameter parameter = getParameter(name);
		// An absent parameter and one without a value attribute both give "", so the two cannot be
		// told apart here.
		return parameter == null || parameter.value == null ? "" : parameter.value;
	}

	/** Gets the values of a list parameter; empty when it is absent. */
	public List<String> getParameterListValue(String name) {
		Parameter parameter = getParameter(name);
		// The parameter's own list is returned, so it is empty when there are no Value elements
		// and changes to it show in the document object.
		return parameter == null ? Collections.<String> emptyList() : parameter.values;
	}

	/** Gets the model of that id, or null when there is none. */
	public PMMLModel getPMMLModelByID(String id) {
		for (PMMLModel model : pmmlModels) {
			// id.equals puts the argument first, so a model without an id attribute is skipped,
			// while a null argument throws NullPointerException.
			if (id.equals(model.getId())) {
				return model;
			}
		}
		return null;
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public List<Note> getNotifications() {
		return notifications;
	}

	/** A parameter: a value, or a list of values. */
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Parameter {
		@XmlAttribute
		private String name;
		@XmlAttribute
		private String value;
		/**
		 * Value child elements hold a list parameter's entries, while value holds a single one.
		 */
		@XmlElement(name = "Value")
		private List<String> values = new ArrayList<String>();
	}

	/** A notification: its key, such as AEQLE0008W, and its text. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Note {
		@XmlAttribute
		private String key;
		@XmlValue
		private String text;

		public String getKey() {
			return key;
		}

		public String getText() {
			return text;
		}
	}
}
