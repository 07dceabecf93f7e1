/*
 * Collects predictor importances from the PMML mining schema and renders them as a chart. extract
 * keeps each mining field with a non-zero importance and reorders the names and importances
 * together by one index order. It also records whether more than ten predictors remain. generate
 * returns a warning-only leaf when the notification carries AEQLE0020W, an empty leaf when nothing
 * was kept, and otherwise renders PredictorImportance.vm with this object as data.
 */
package com.qualara.ac.output.linear.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.linear.output.data.LEContainerType;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictorImportance implements GeneratorBase {
	private List<String> predictorNames = new ArrayList<String>();
	private List<Double> predictorImportances = new ArrayList<Double>();
	/**
	 * Becomes true when 11 or more importances are kept; it is exposed through isNeedFootnote.
	 */
	private boolean isMoreThanTen;
	private Notification notification;
	private String warningMsgKey;

	public List<String> getPredictorNames() {
		return predictorNames;
	}

	public void setPredictorNames(List<String> predictorNames) {
		this.predictorNames = predictorNames;
	}

	public List<Double> getPredictorImportances() {
		return predictorImportances;
	}

	public void setPredictorImportances(List<Double> predictorImportances) {
		this.predictorImportances = predictorImportances;
	}

	public boolean isNeedFootnote() {
		return isMoreThanTen;
	}

	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer)
			throws OutputMessageException {
		// generate calls methods on this object, so a NOTIFICATION entry must exist before
		// generate runs.
		notification = (Notification) inputContainer
				.getContainerWhithoutException(LEContainerType.NOTIFICATION);

		PMML pmml = (PMML) inputContainer
				.getContainerWhithoutException(LEContainerType.PMML);

		if (pmml == null) {
			return false;
		}
		// A NullPointerException anywhere in this navigation, such as a missing model, schema or
		// field list, is reported as a bad XML file tagged "[LE]".
		try {
			List<MiningField> miningFields = pmml.getGeneralRegressionModel()
					.getMiningSchema().getMiningFieldList();
			// create and initilize predict info list
			if (miningFields.size() > 0) {
				for (MiningField miningField : miningFields) {
					// Fields whose importance is exactly 0.0 are left out of both lists.
					if (miningField.getImportance() != 0.0) {
						predictorNames.add(miningField.getName());
						predictorImportances.add(Double.valueOf(miningField.getImportance()));
					}
				}
			}

			if (predictorImportances.size() > 10) {
				isMoreThanTen = true;
			} else {
				isMoreThanTen = false;
			}
			// sort the two array list
			List<Integer> sortIndexTemp = Sort.getsortindex(predictorImportances);
			predictorNames = Sort.sortByIndex(predictorNames, sortIndexTemp);
			predictorImportances = Sort.sortByIndex(predictorImportances,
					sortIndexTemp);
		} catch (NullPointerException e) {
			throw new OutputMessageException(OutputMessages.Bad_XML_File,
					e.getLocalizedMessage(), "[LE]");
		}
		return true;
	}

	@Override
	public Boolean validate() {

		return true;
	}

	@Override
	public NodeBase generate(TableGenerator generator) {

		// The warning takes precedence: even when importances exist, the leaf carries no chart
		// JSON, only the localized AEQLE5003W message.
		if (notification.getValueByKey("AEQLE0020W").size() > 0) {
			warningMsgKey = "AEQLE5003W";

			Map<String, String> msgMap = new HashMap<String, String>();
			msgMap.put(warningMsgKey, generator.getProcessor().process(warningMsgKey));

			return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization,
					NAME, null, null, msgMap);
		} else {
			// With no kept predictors the leaf has null JSON and no message map.
			if (predictorImportances.isEmpty() || predictorNames.isEmpty()) {
				return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization,
						NAME, null, null);
			} else {
				String json = generator.Generator(
						"com/qualara/ac/output/linear/vm/PredictorImportance.vm",
						this);
				return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization,
						NAME, json, null);
			}
		}
	}

	private static final String NAME = "PredictorImportance"; //$NON-NLS-1$
}
