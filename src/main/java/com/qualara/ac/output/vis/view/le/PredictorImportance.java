package com.qualara.ac.output.vis.view.le;

import com.ibm.json.java.JSONArray;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the data driver for Predictor Importance.
 */
public class PredictorImportance extends ViewDataDriver {

	// Raw data rows
	private List<List<Number>> rows = null;
	private List<OutPutDataProviderField> fields = null;
	
	/**
	 * This method is utilized to obtain the raw data for the data driver.
	 * 
	 * @return - raw rows.
	 */
	@Override
	public List<List<Number>> getRows() {
		return rows;
	}
	
	/**
	 * This method is utilized to obtain fields definitions for the raw data.
	 * 
	 * @return - the fields array with properties information.
	 */
	@Override
	public List<OutPutDataProviderField> getFields() {
		return fields;
	}
		
	/** 
	 * This method allows any customized processing of the data to happen before fired to the
	 * vis engine.
	 * 
	 * @param sourceID  - the source id.
	 * @param param     - the parameters; optional "interactions" restrict the row range.
	 */
	@Override
	public void processData(String sourceID, Object param) {
		// Only templateDataArray[0] is read: column 0 holds predictor values stored as int, column
		// 1 importance stored as double.
		TemplateDataSpec data = this.templateDataArray[0];
		TemplateFieldSpec[] dataFields = data.fields;
		JSONArray dataValues = (JSONArray) data.values;
		
		// Initiate the fields
		fields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fPredictor = new OutPutDataProviderField("predictor");
		fPredictor.setLabel(dataFields[0].name);
		// Predictor categories come from the first field's definition; the label is that field's
		// name.
		fPredictor.setCategories(this.getFieldCatAsStringList(dataModelProvider, dataFields[0], 0).toArray(new String[0]));
		this.fields.add(fPredictor);
		OutPutDataProviderField fImportance = new OutPutDataProviderField("importance");
		fImportance.setLabel(dataFields[1].name);
		// Importance is formatted with at most two decimals.
		fImportance.setNumericPattern("#.##");
		this.fields.add(fImportance);
		
		rows = new ArrayList<List<Number>>();
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if(valueSize > 0){
			int rowSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));
			JSONArray interactions = (JSONArray) BasicFactory.getItem(param, "interactions");
			
			// When interactions is non-empty only the first interaction's param range is used;
			// further interactions are ignored.
			if(BasicFactory.getJSONArraySize(interactions) > 0) {								
				Integer beginRowIndex = null;
				Integer endRowIndex = null;
				
				beginRowIndex = this.parseObjectAsInt(BasicFactory.getItem(
						BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"), 
						"beginRowIndex"));
				
				endRowIndex = this.parseObjectAsInt(BasicFactory.getItem(
						BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"), 
						"endRowIndex"));
				
				if (null == beginRowIndex)
				  beginRowIndex = 0;
				
				// A begin past the end moves to the last row; a missing, reversed or out-of-range
				// end becomes the last row, e.g. rowSize 10, begin 12, end 3 reads row 9 only.
				if (beginRowIndex >= rowSize)
				  beginRowIndex = Math.max(rowSize - 1, 0);
				
				if (null == endRowIndex || (endRowIndex < beginRowIndex.intValue()) || endRowIndex >= rowSize)
				  endRowIndex = rowSize - 1;

				// endRowIndex is inclusive.
				for(int i = beginRowIndex; i <= endRowIndex; i ++) {
					List<Number> tmpRow = new ArrayList<Number>();
					//predictor field
					tmpRow.add(this.parseObjectAsInt(this.getObjectFrom2DArray(dataValues, 0, i)));
					//importance field
					tmpRow.add(this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 1, i)));
					rows.add(tmpRow);
				}
			}	
			else{
				// Without interactions every row is read.
				for(int i = 0; i < rowSize ;i++){
					List<Number> tmpRow = new ArrayList<Number>();
					//predictor field
					tmpRow.add(this.parseObjectAsInt(this.getObjectFrom2DArray(dataValues, 0, i)));
					//importance field
					tmpRow.add(this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 1, i)));
					rows.add(tmpRow);
				}
			}
		}			
	}

	/**
	 * This method allows the user to return information necessary to process
	 * an interactive event that comes back from the Chart.
	 * 
	 * @param event     - the interactive event.
	 * @param items     - the scene items.
	 * @return null, no interactivity result is produced.
	 */
	@Override
	public ViewInteractivityResult getEventRawData(String event, SceneItem[] items) {
		return null;
	}

}
