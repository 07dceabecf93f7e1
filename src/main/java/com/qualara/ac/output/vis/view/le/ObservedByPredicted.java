package com.qualara.ac.output.vis.view.le;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the data driver for Observed by Predicted.
 */
public class ObservedByPredicted extends ViewDataDriver {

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
	 * dataValues is column-major: column 0 holds observed values, 1 predicted values, 2 counts;
	 * the row count comes from column 0, so columns 1 and 2 must be at least as long.
	 */
	private void readScatterPlotData(TemplateDataSpec data) throws Exception {
		JSONArray dataValues = (JSONArray) data.values;
		
		// One lower/upper object is shared by the observed and predicted fields; fCount gets none.
		JSONObject scientific = (JSONObject)BasicFactory.createJSONObject();
		BasicFactory.put(scientific, "lower", 0.0001);
		BasicFactory.put(scientific, "upper", 100000000);
		
		// Initiate the fields
		fields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fCurrentValue = new OutPutDataProviderField("fCurrentValue");
		fCurrentValue.setScientific(scientific);
		this.fields.add(fCurrentValue);
		OutPutDataProviderField fPredictedValue = new OutPutDataProviderField("fPredictedValue");
		fPredictedValue.setScientific(scientific);
		this.fields.add(fPredictedValue);
		OutPutDataProviderField fCount = new OutPutDataProviderField("fCount");
		this.fields.add(fCount);
		
		// Initiate the raw rows
		rows = new ArrayList<List<Number>>();
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		// With no columns, fields are still set and rows stays empty.
		if(valueSize > 0){
			int rowSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));
			for(int i = 0; i < rowSize ;i++){
				List<Number> tmpRow = new ArrayList<Number>();
				// fCurrentValue
				double cValue = this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 0, i));
				tmpRow.add(cValue);
				// fPredictedValue
				double dValue = this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 1, i));
				tmpRow.add(dValue);
				// fCount
				double cnValue = parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 2, i));
				tmpRow.add(cnValue);
				rows.add(tmpRow);
			}
		}
	}
	
	/**
	 * Same column-major layout with two columns: column 0 for fX, column 1 for fY.
	 */
	private void readLinePlotData(TemplateDataSpec data) throws Exception {
		JSONArray dataValues = (JSONArray) data.values;			
		
		// Initiate the fields
		fields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fX = new OutPutDataProviderField("fX");
		this.fields.add(fX);
		OutPutDataProviderField fY = new OutPutDataProviderField("fY");
		this.fields.add(fY);
		
		// Initiate the raw rows
		rows = new ArrayList<List<Number>>();
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if(valueSize > 0){
			int rowSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));
			for(int i = 0; i < rowSize ;i++){
				List<Number> tmpRow = new ArrayList<Number>();
				// fX
				double cValue = this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 0, i));
				tmpRow.add(cValue);
				// fY
				double dValue = this.parseObjectAsDouble(this.getObjectFrom2DArray(dataValues, 1, i));
				tmpRow.add(dValue);
				rows.add(tmpRow);
			}
		}
	}
	
	/** 
	 * This method allows any customized processing of the data to happen before fired to the
	 * vis engine.
	 * 
	 * @param sourceID  - the source id.
	 * @param param     - the parameters, holding the "sourceId" of the data to read.
	 */
	@Override
	public void processData(String sourceID, Object param) {
		// "source" reads templateDataArray[0] as scatter data and "dLineData" reads
		// templateDataArray[1] as line data; any other id leaves rows and fields unchanged.
		String dataSource = BasicFactory.getItem(param, "sourceId").toString();
		try {
			if(dataSource.equals("source")) {
				TemplateDataSpec data = this.templateDataArray[0];
				this.readScatterPlotData(data);
			}
			else if(dataSource.equals("dLineData")) {
				TemplateDataSpec data = this.templateDataArray[1];
				this.readLinePlotData(data);
			}		
		} catch (Exception e) {
			e.printStackTrace();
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
