/*
 * Builds the records summary pivot table for the linear engine output. extract reads the StatXML
 * container and takes used and dropped record counts, both unweighted and weighted. It takes them
 * from the predictive summary of model "0", or from the data model when any of them is missing. It
 * then derives totals and percentages, and picks a footnote using the notification container.
 * generate reads the fields extract filled, so extract must run first; it renders them through the
 * RecordsSummary.vm template and localizes any warning keys.
 */
package com.qualara.ac.output.linear.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.linear.output.data.LEConstants;
import com.qualara.ac.output.linear.output.data.LEContainerType;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Counts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsSummary implements GeneratorBase{

	private Notification notification;
	
	/**
	 * Set by extract from the frequency weight parameter; it picks which of the two footnote keys
	 * is used.
	 */
	private boolean hasFrequencyWeight = false;
	private Integer unweightedCount;
	private Integer droppedCount;
	private Integer weightedCount;
	private Integer weightedDroppedCount;
	private Integer totalWeightedCount;
	private Integer totalUnweightedCount;
	/**
	 * The percentages keep their default of 0.0 when the matching total is zero, because extract
	 * skips the division then.
	 */
	private double unweightedCountPercent;
	private double droppedCountPercent;
	private double weightedCountPercent;
	private double weightedDroppedCountPercent;
	/**
	 * Message keys that generate resolves to localized text through the table generator's
	 * processor.
	 */
	private List<String> warningMsgKeys = new ArrayList<String>();
	
	private List<String> footnotes = new ArrayList<String>();
	private boolean hasFootnotes = false;
	
	
	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer) {
		
		// With no StatXML container, extract returns false before any count or footnote is set.
		StatXML statXML = (StatXML)inputContainer.getContainerWhithoutException(LEContainerType.STATXML);
		if(statXML == null){
			return false;
		}
		// An empty parameter value means no frequency weight field was chosen.
		if(statXML.getParameterValue("frequencyWeightField").length() > 0)
		{ 
			this.hasFrequencyWeight = true;
		}else{
			this.hasFrequencyWeight = false;
		}
		
		// Counts are read only from the model with ID "0"; extract returns false if that model is
		// absent.
		PMMLModel pmmlModel = statXML.getPMMLModelByID("0");
		if(pmmlModel == null){
			return false;
		}
		Counts counts = pmmlModel.getPredictiveSummary().getCounts();
		
		// If any one of the four summary counts is null, all four come from the data model, so the
		// counts never mix the two sources.
		if(counts.getTotalCount() == null || counts.getDroppedCount() == null || 
				counts.getTotalFreq() == null || counts.getDroppedFreq() == null){
			unweightedCount = statXML.getDataModel().getUnweightedCount();
			droppedCount = statXML.getDataModel().getDroppedCount();
			weightedCount = statXML.getDataModel().getWeightedCount();
			weightedDroppedCount = statXML.getDataModel().getWeightedDroppedCount();
		}
		else{
			// intValue drops any fractional part of the summary counts.
			unweightedCount = counts.getTotalCount().intValue();
			droppedCount = counts.getDroppedCount().intValue();
			weightedCount = counts.getTotalFreq().intValue();
			weightedDroppedCount = counts.getDroppedFreq().intValue();
		}
		// For example, 90 used and 10 dropped records give a total of 100, so the percentages
		// below become 90.0 and 10.0.
		totalWeightedCount = weightedCount + weightedDroppedCount;
		totalUnweightedCount = unweightedCount + droppedCount;
		
		// This check keeps an empty record set from dividing by zero.
		if(0 != totalUnweightedCount){
			unweightedCountPercent = (double)unweightedCount / (double)totalUnweightedCount * 100;
			droppedCountPercent = (double)droppedCount /  (double)totalUnweightedCount * 100;
		}
		
		if(0 != totalWeightedCount){			
			weightedCountPercent = (double)weightedCount /  (double)totalWeightedCount * 100; 
			weightedDroppedCountPercent = (double)weightedDroppedCount /  (double)totalWeightedCount * 100; 
		}
		
		notification = (Notification)inputContainer.getContainerWhithoutException(LEContainerType.NOTIFICATION);		
		
		// A footnote is added when the notification holds values for this key or any record was
		// dropped. Only one key is added, and it depends on whether a frequency weight is set.
		if( notification.getValueByKey("AEQLE0008W").size() > 0 || 
				droppedCount > 0  ||
				weightedDroppedCount > 0){
			this.hasFootnotes = true;
			if(this.hasFrequencyWeight){
				this.footnotes.add("AEQLE5002W");
				this.warningMsgKeys.add("AEQLE5002W");
			}
			else{
				this.footnotes.add("AEQLE5001W");
				this.warningMsgKeys.add("AEQLE5001W");
			}
		}
		
		return true;
	}

	@Override
	public Boolean validate() {
		
		return true;
	}

	@Override
	public NodeBase generate(TableGenerator generator) {
		Map<String, Object> output=new HashMap<String, Object>();
		
		output.put("hasFrequencyWeight", this.hasFrequencyWeight);
		output.put("unweightedCount",this.unweightedCount );
		output.put("droppedCount", this.droppedCount);
		output.put("unweightedCountPercent",this.unweightedCountPercent );
		output.put("droppedCountPercent", this.droppedCountPercent);
		
		output.put("weightedCount", this.weightedCount);
		output.put("weightedDroppedCount", this.weightedDroppedCount );
		output.put("weightedCountPercent", this.weightedCountPercent );
		output.put("weightedDroppedPercent", this.weightedDroppedCountPercent );
		
		output.put("totalWeightedCount",this.totalWeightedCount );
		output.put("totalUnweightedCount", this.totalUnweightedCount);
		
		output.put("hasFootnotes", this.hasFootnotes);
		output.put("footnotes", this.footnotes);
		
		output.put("warningMsg", this.warningMsgKeys);
		
		// The JSON comes from the RecordsSummary.vm template under VM_PATH, filled with the values
		// in the map above.
		String json = generator.Generator(LEConstants.VM_PATH + "RecordsSummary.vm", output);
		
		// The map of localized messages is passed to the leaf only when there are warning keys.
		if (this.warningMsgKeys.size() > 0){			
			Map<String, String> msgMap = new HashMap<String, String>();
			for(String key : this.warningMsgKeys){
				msgMap.put(key, generator.getProcessor().process(key));
			}
			return new LeafJson("RecordsSummary",LeafJson.JSON_TYPE.pivotTable,"RecordsSummary", json,null,msgMap);
		}
		return new LeafJson("RecordsSummary",LeafJson.JSON_TYPE.pivotTable,"RecordsSummary", json,null);
	}

}
