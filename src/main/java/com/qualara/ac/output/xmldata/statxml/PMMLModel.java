/*
 * Binds the statistics of one model inside StatXML: named statistics, effect tests and bivariate
 * data under ModelDiagnostics, and record counts under PredictiveSummary. Statistics are looked up
 * by StatisticName, and absent parts come back as null or as empty lists.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Counts;
import com.qualara.ac.output.xmldata.statxml.common.ModelTestStats;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/** The statistics of one model of a StatXML document. */
@XmlAccessorType(XmlAccessType.FIELD)
public class PMMLModel {
	/**
	 * StatXML.getPMMLModelByID matches against this id.
	 */
	@XmlAttribute
	private String id;
	/**
	 * Null when the model has no ModelDiagnostics element.
	 */
	@XmlElement(name = "ModelDiagnostics")
	private ModelDiagnostics modelDiagnostics;
	@XmlElement(name = "PredictiveSummary")
	private PredictiveSummary predictiveSummary;

	public String getId() {
		return id;
	}

	public ModelDiagnostics getModelDiagnostics() {
		return modelDiagnostics;
	}

	public PredictiveSummary getPredictiveSummary() {
		return predictiveSummary;
	}

	/** The model's statistics, its effect tests and its bivariate data. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ModelDiagnostics {
		/**
		 * The lists start empty, so a missing element gives an empty list rather than null.
		 */
		@XmlElement(name = "Statistic")
		private List<Statistic> statistics = new ArrayList<Statistic>();
		@XmlElement(name = "ModelTestStats")
		private List<ModelTestStats> modelTestStatsList = new ArrayList<ModelTestStats>();
		@XmlElement(name = "BivariateData")
		private List<BivariateData> bivariateDataList = new ArrayList<BivariateData>();

		/** Gets the value of the statistic, or null when it is absent. */
		public Double getStatistic(StatisticName name) {
			// The first match wins when a name repeats; because the value is a boxed Double, a
			// statistic without a value attribute also gives null.
			for (Statistic statistic : statistics) {
				if (statistic.name == name) {
					return statistic.value;
				}
			}
			return null;
		}

		public List<ModelTestStats> getModelTestStatsList() {
			return modelTestStatsList;
		}

		public List<BivariateData> getBivariateDataList() {
			return bivariateDataList;
		}
	}

	/** A named statistic of the model. */
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Statistic {
		/**
		 * Package-private fields, read directly only by getStatistic.
		 */
		@XmlAttribute
		private StatisticName name;
		@XmlAttribute
		private Double value;
	}

	/** The record counts of the model. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class PredictiveSummary {
		/**
		 * Null when the summary has no Counts element.
		 */
		@XmlElement(name = "Counts")
		private Counts counts;

		public Counts getCounts() {
			return counts;
		}
	}
}
