/*
 * Shared string constants for the linear engine output. They cover the template folder prefix,
 * chart and table names, JSON and statistic keys, and method and criterion names. They also hold
 * the export container and entry names, the component identifiers and the module ID.
 */
package com.qualara.ac.output.linear.output.data;

public interface LEConstants {
	/**
	 * Folder prefix on the class path; RecordsSummary appends the template file name
	 * "RecordsSummary.vm" to it.
	 */
	String VM_PATH = "com/qualara/ac/output/linear/vm/";
	String OBSERVEDBYPREDICTED = "observedByPredicted";
	String OBSERVED = "observed";
	String STATISTIC = "statistic";
	String FREQUENCY = "frequency";
	String PPPLOTOFRESIDUALS = "PPPlotOfResiduals";
	String UNIVARIATESTATS = "UnivariateStats";
	String CONTINUOUSDESCRIPTIVES = "ContinuousDescriptives";
	String FIELDS = "Fields";
	String MEAN = "mean";
	String STDDEV = "stdDev";
	String MINIMUM = "minimum";
	String MAXIMUM = "maximum";
	
	String MIN = "min";
	String MAX = "max";
	
	String RESIDUALHISTOGRAM = "ResidualHistogram";
	
	String STDDEVIATION = "stdDeviation";
	String RESIDUAL = "residual";
	String CATEGORICALFREQUENCIES = "CategoricalFrequencies";
	String MODELBUILDINGSUMMARY = "ModelBuildingSummary";
	
	String BESTSUBSETS = "bestSubsets";
	String ADJRSQUARE = "adjustRSquare";
	String FORWARDSTEP = "forwardStepwise";
	
	String FSTAT = "FStatistics";
	String ASE = "ASE";
	String AICC = "AICC";
	
	/**
	 * Mixed-case name, but its value is the lowercase "none".
	 */
	String None = "none";
	
	String SINGLE = "single";
	String SFACTOR = "sfactor"; 
	String CONTAINMENT = "containment";
	String EMMEANS = "Emmeans";
	String FACTORS = "factors";
	
	String MODELTYPE = "generalLinear";
	
	// Export xml name in container
	String PMML_CON = "PMML";
	String STATXML_CON = "STATXML";
	
	// Export path and xml entry name	
	String PMML_ENTRY = "PMML.xml";
	String STATXML_ENTRY = "StatXML.xml";
	
	// Export variable names
	String EXPORT_CON_NAME = "leStatJson";
	
	/**
	 * Names used when exporting output; they are grouped with the export container and entry names
	 * above.
	 */
	String EXPORT_CON_CHANNEL_NAME = "leOutputContainerChannel";
	String OUTPUT_COMPONENT_ID = "LEOutputComponent";
	String SINGLE_COMPONENT_DESCRIPTION = "linear engine";
	
	// Module ID
	String MODULE_ID = "le";
}
