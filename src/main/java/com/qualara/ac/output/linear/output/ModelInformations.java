/*
 * Gathers the summary facts of a fitted regression model and renders them as a pivot table.
 * extract reads the target name from the PMML and reads parameters and diagnostics from the
 * StatXML model with ID "0", storing them in fields. generate turns those fields into a map of row
 * labels and statistics and passes the map to the ModelInformations.vm template. extract must run
 * before generate, because generate reads regressionWeightField and the other fields it sets.
 * footnotes and finalPredictors are only ever added to, so repeated extract calls on one instance
 * accumulate into them.
 */
package com.qualara.ac.output.linear.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.linear.output.data.LEContainerType;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.ModelTestStats;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelInformations implements GeneratorBase {
	private Notification notification;
	private String target;// Dependent Variable
	private String regressionWeightField;
	private String modelBuildingMethod;// Model building method
	private int numOfPredictors;// Number of Predictors
	private int numOfFinalPredictors;// Number of Final Predictors
	/**
	 * These are boxed so that null can mean the statistic was absent; a null AICC selects a
	 * warning key during extract.
	 */
	private Double aicc;
	private Double r_square;
	private Double adjRSquare;
	/**
	 * Holds message keys rather than text, for example AEQLE5013W when the selection-method
	 * notification is present.
	 */
	private List<String> footnotes = new ArrayList<String>();
	/**
	 * Used as a set of field names, with key equal to value; only its size reaches the output as
	 * numOfFinalPredictors.
	 */
	private Map<String, String> finalPredictors = new HashMap<String, String>();
	/**
	 * Set to true in extract when the notification carries AEQLE0018W values; it is never reset.
	 */
	private boolean hasSelectionMethodWarnning;
	/**
	 * Stays null unless AICC is missing; a non-null key makes generate attach a localized message
	 * map.
	 */
	private String msgKey;
	/**
	 * A fixed value passed to the template; nothing in this class changes it.
	 */
	private int NumberOfCategories = 8;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getRegressionWeightField() {
		return regressionWeightField;
	}

	public void setRegressionWeightField(String regressionWeightField) {
		this.regressionWeightField = regressionWeightField;
	}

	public String getModelBuildingMethod() {
		return modelBuildingMethod;
	}

	public void setModelBuildingMethod(String modelSelectionMethod) {
		this.modelBuildingMethod = modelSelectionMethod;
	}

	public int getNumOfFinalPredictors() {
		return numOfFinalPredictors;
	}

	public void setNumOfFinalPredictors(int numOfFinalPredictors) {
		this.numOfFinalPredictors = numOfFinalPredictors;
	}

	public Double getAicc() {
		return aicc;
	}

	public void setAicc(Double aicc) {
		this.aicc = aicc;
	}

	public Double getR_square() {
		return r_square;
	}

	public void setR_square(Double r_square) {
		this.r_square = r_square;
	}

	public Double getAdjRSquare() {
		return adjRSquare;
	}

	public void setAdjRSquare(Double adjRSquare) {
		this.adjRSquare = adjRSquare;
	}

	public String getMsgKey() {
		return msgKey;
	}

	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}

	public int getNumOfPredictors() {
		return numOfPredictors;
	}

	public void setNumOfPredictors(int numOfPredictors) {
		this.numOfPredictors = numOfPredictors;
	}

	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer) {

		StatXML statXML = (StatXML) inputContainer
				.getContainerWhithoutException(LEContainerType.STATXML);
		if (statXML == null) {
			return false;
		}
		PMML pmml = (PMML) inputContainer
				.getContainerWhithoutException(LEContainerType.PMML);
		if (pmml == null) {
			return false;
		}
		// The later AEQLE0019W and AEQLE0018W checks call methods on this object, so the container
		// must hold a NOTIFICATION entry.
		notification = (Notification) inputContainer
				.getContainerWhithoutException(LEContainerType.NOTIFICATION);

		// Dependent Variable
		setTarget(pmml.getGeneralRegressionModel().getTargetVariableName());
		// Regression Weight Field
		setRegressionWeightField(statXML
				.getParameterValue("regressionWeightField"));
		// Model building method
		setModelBuildingMethod(statXML
				.getParameterValue("varSelectionMethod"));

		// Number of Predictors
		setNumOfPredictors(statXML.getParameterListValue(
				"inputFieldList").size());

		// Fields set above remain populated even when this lookup fails and extract returns false.
		PMMLModel pmmlModel = statXML.getPMMLModelByID("0");
		if (pmmlModel == null) {
			return false;
		}
		// AIC Corrected
		setAicc(pmmlModel.getModelDiagnostics().getStatistic(
				StatisticName.AICC));
		// When AICC is missing, AEQLE5005W is chosen if the notification has AEQLE0019W, and
		// AEQLE5006W otherwise.
		if (getAicc() == null) {
			if (notification.hasNotificationByKey("AEQLE0019W")) {
				setMsgKey("AEQLE5005W");
			} else {
				setMsgKey("AEQLE5006W");
			}

		}
		// R-Square
		setR_square(pmmlModel.getModelDiagnostics().getStatistic(
				StatisticName.RSquare));
		// Adjusted R Square
		setAdjRSquare(pmmlModel.getModelDiagnostics().getStatistic(
				StatisticName.adjustedRSquare));

		List<ModelTestStats> modelTestStatsList = pmmlModel
				.getModelDiagnostics().getModelTestStatsList();
		// Each model-effect test except the "Corrected model" row names an effect, and interaction
		// effects are joined with '*'. For effects A, B and A*B the keys become A and B, so the
		// final predictor count is 2.
		for (ModelTestStats modelTestStats : modelTestStatsList) {
			// Number of Final Predictors
			if (modelTestStats.getDescription().equals("modelEffect")
					&& !modelTestStats.getTestID().equals("Corrected model")) {
				String[] fieldNames = modelTestStats.getTestID().split("\\*");
				for (String name : fieldNames) {
					if (finalPredictors == null
							|| !finalPredictors.containsKey(name)) {
						finalPredictors.put(name, name);
					}
				}
			}
		}

		// Any value under AEQLE0018W counts as a selection-method warning and adds its footnote
		// key.
		if (notification.getValueByKey("AEQLE0018W").size() > 0) {
			hasSelectionMethodWarnning = true;
			footnotes.add("AEQLE5013W");
		}

		return true;
	}

	@Override
	public Boolean validate() {
		return true;
	}

	@Override
	public NodeBase generate(TableGenerator generator) {
		Map<String, Object> output = new HashMap<String, Object>();

		List<String> cellLabels = new ArrayList<String>();
		List<Object> cellIndex = new ArrayList<Object>();
		List<Boolean> isVariableList = new ArrayList<Boolean>();

		// index numbers the rows. The weight row is only present for a non-empty weight field, so
		// the method row gets index 1 without weight and 2 with it; for example, with no weight
		// field the labels are [target, method] with indexes [0, 1].
		int index = 0;
		// Dependent Variable
		cellLabels.add(target);
		isVariableList.add(true);
		cellIndex.add(index);
		index++;

		// This requires extract to have stored a non-null regressionWeightField.
		if (regressionWeightField.length() > 0) {
			// Regression Weight Field
			cellLabels.add(regressionWeightField);
			cellIndex.add(index);
			isVariableList.add(true);
			index++;
		}

		// Model building method
		cellLabels.add(modelBuildingMethod);
		cellIndex.add(index);
		// isVariableList marks field-name rows with true and the method text with false, parallel
		// to cellLabels.
		isVariableList.add(false);

		output.put("cellLabel", cellLabels);
		output.put("cellIndex", cellIndex);
		output.put("isVariableList", isVariableList);
		output.put("hasSelectionMethodWarnning", hasSelectionMethodWarnning);
		output.put("footnotes", footnotes);

		output.put("regressionWeight", regressionWeightField);
		output.put("modelBuildingMethod", modelBuildingMethod);
		output.put("aicc", aicc);
		output.put("adjRSquare", adjRSquare);
		output.put("r_square", r_square);
		output.put("numOfPredictors", numOfPredictors);
		output.put("numOfFinalPredictors", finalPredictors.size());
		output.put("NumberOfCategories", NumberOfCategories);

		String json = generator
				.Generator(
						"com/qualara/ac/output/linear/vm/ModelInformations.vm", output); //$NON-NLS-1$

		// When a warning key was chosen, its localized text is looked up through the generator's
		// processor and attached under the same key.
		if (getMsgKey() != null) {
			Map<String,String> msgMap=new HashMap<String, String>();
			msgMap.put(getMsgKey(), generator.getProcessor().process(getMsgKey()));
			return new LeafJson("ModelInformations",
					LeafJson.JSON_TYPE.pivotTable, "ModelInformations", json,
					null,msgMap);
		} else {
			return new LeafJson("ModelInformations",
					LeafJson.JSON_TYPE.pivotTable, "ModelInformations", json,
					null);
		}
	}
}
