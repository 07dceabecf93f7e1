/*
 * Binds a PMML document's GeneralRegressionModel through JAXB field access, keeping only the
 * target name and the mining schema fields; every other element is skipped. Elements are matched
 * in the PMML 4.2 namespace that the package declares as qualified.
 */
package com.qualara.ac.output.xmldata.pmml;

import com.qualara.ac.output.xmldata.pmml.common.MiningField;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/** A PMML 4.2 document; only its general regression model is read. */
@XmlRootElement(name = "PMML")
@XmlAccessorType(XmlAccessType.FIELD)
public class PMML {
	/**
	 * Null when the document has no GeneralRegressionModel element.
	 */
	@XmlElement(name = "GeneralRegressionModel")
	private GeneralRegressionModel generalRegressionModel;

	public GeneralRegressionModel getGeneralRegressionModel() {
		return generalRegressionModel;
	}

	/** The model's target and its mining schema. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class GeneralRegressionModel {
		/**
		 * An unqualified attribute, since the package's qualified form applies only to elements.
		 */
		@XmlAttribute
		private String targetVariableName;
		@XmlElement(name = "MiningSchema")
		private MiningSchema miningSchema;

		public String getTargetVariableName() {
			return targetVariableName;
		}

		public MiningSchema getMiningSchema() {
			return miningSchema;
		}
	}

	/** The fields that the model uses. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class MiningSchema {
		@XmlElement(name = "MiningField")
		private List<MiningField> miningFieldList = new ArrayList<MiningField>();

		public List<MiningField> getMiningFieldList() {
			return miningFieldList;
		}
	}
}
