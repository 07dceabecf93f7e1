/*
 * Prepares the data for an observed-versus-predicted chart of a fitted model. extract finds, in
 * the StatXML model with ID "0", the bivariate data described as "observedByPredicted" and copies
 * its observed, predicted ("statistic") and frequency arrays, plus the predicted field name, into
 * fields. generate then passes this object itself to the ObservedByPredicted.vm template as its
 * data. getMaxValue combines the two value arrays into a single upper bound.
 */
package com.qualara.ac.output.linear.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.linear.output.data.LEContainerType;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;

import java.util.List;

public class ObservedByPredicted implements GeneratorBase {

	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer) {
		StatXML statXML = (StatXML) inputContainer
				.getContainerWhithoutException(LEContainerType.STATXML);
		if (statXML == null) {
			return false;
		}
		// The arrays are stored before the PMML check, so they can be populated even when extract
		// then returns false.
		boolean retValue = extractTargetAndPredictValue(statXML);
		if (!retValue) {
			return false;
		}
		PMML pmml = (PMML) inputContainer
				.getContainerWhithoutException(LEContainerType.PMML);
		if (pmml == null) {
			return false;
		}

		return true;
	}

	@Override
	public Boolean validate() {
		return true;
	}

	@Override
	public NodeBase generate(TableGenerator generator) {
		String json = generator.Generator(
				"com/qualara/ac/output/linear/vm/ObservedByPredicted.vm", this);
		return new LeafJson("observedByPredicted",
				LeafJson.JSON_TYPE.visualization, NAME, json, null);
	}

	private boolean extractTargetAndPredictValue(StatXML statXML) {
		PMMLModel pmmlModel = statXML.getPMMLModelByID("0");
		if (pmmlModel == null) {
			return false;
		}
		List<BivariateData> bivariateDatas = pmmlModel.getModelDiagnostics()
				.getBivariateDataList();
		BivariateData observedByPredictedBvData = null;
		// Only the first entry with this description is used; any later ones are ignored.
		for (BivariateData bivariateData : bivariateDatas) {
			if (bivariateData.getDescription().equals("observedByPredicted")) {
				observedByPredictedBvData = bivariateData;
				break;
			}
		}
		if (observedByPredictedBvData == null) {
			return false;
		}
		// observed
		List<Coordinates> coordinates = observedByPredictedBvData
				.getCoordinateByFeature("observed");
		// Each feature must have exactly one coordinate; zero or several make extract fail.
		// Earlier features already stored stay set when a later check fails.
		if (coordinates == null || coordinates.isEmpty()
				|| coordinates.size() != 1) {
			return false;
		}
		Array rawArray = coordinates.get(0).getArray();
		setObserved(rawArray.asDoubleArray());

		// predicted
		coordinates = observedByPredictedBvData
				.getCoordinateByFeature("statistic");
		if (coordinates == null || coordinates.isEmpty()
				|| coordinates.size() != 1) {
			return false;
		}
		fieldName = coordinates.get(0).getField();
		rawArray = coordinates.get(0).getArray();
		setPredicted(rawArray.asDoubleArray());

		// frequency
		coordinates = observedByPredictedBvData
				.getCoordinateByFeature("frequency");
		if (coordinates == null || coordinates.isEmpty()
				|| coordinates.size() != 1) {
			return false;
		}
		rawArray = coordinates.get(0).getArray();
		setFrequency(rawArray.asDoubleArray());

		return true;
	}

	public Double[] getObserved() {
		return observed;
	}

	public void setObserved(Double[] observed) {
		this.observed = observed;
	}

	public Double[] getPredicted() {
		return predicted;
	}

	public void setPredicted(Double[] predicted) {
		this.predicted = predicted;
	}

	public Double[] getFrequency() {
		return frequency;
	}

	public void setFrequency(Double[] frequency) {
		this.frequency = frequency;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Both maxima start at 0.0, so null arrays or all-negative values give 0.0. For example,
	 * observed [1.5, 3.0] and predicted [2.0, 4.2] give 4.2. Each element is unboxed for
	 * comparison, so elements must be non-null.
	 */
	public Double getMaxValue() {
		Double maxObserved = 0.0;
		Double maxPredicted = 0.0;
		if (observed != null) {
			for (int i = 0; i < observed.length; i++) {
				if (observed[i] > maxObserved) {
					maxObserved = observed[i];
				}
			}
		}
		if (predicted != null) {
			for (int i = 0; i < predicted.length; i++) {
				if (predicted[i] > maxPredicted) {
					maxPredicted = predicted[i];
				}
			}
		}

		return Math.max(maxObserved, maxPredicted);
	}

	private Double[] observed = null;
	private Double[] predicted = null;
	private Double[] frequency = null;
	private String fieldName = null;
	/**
	 * Used as the leaf's display name, while "observedByPredicted" serves as its identifier.
	 */
	private static final String NAME = "Predicted by Observed";
}
