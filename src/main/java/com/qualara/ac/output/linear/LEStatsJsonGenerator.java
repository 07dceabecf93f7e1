/*
 * Builds the inputs and helper objects that the statistics JSON pipeline needs and finds the class
 * that renders each output widget. getInputContainer parses the PMML and StatXML documents from
 * the generator input and stores them, together with a Notification extracted from the StatXML,
 * under LEContainerType keys. Widget generators located by getGeneratorByOutputWidgetName later
 * read those entries back by the same keys. getOutputStatJsonDataModel also reads the STATXML
 * entry, so it only yields field data once the container has been filled.
 */
package com.qualara.ac.output.linear;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.impl.OutputParamUtil;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.DataModelHelper;
import com.qualara.ac.output.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.ResourceLoaderBase;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.common.settings.ParameterNamesHelper;
import com.qualara.ac.output.linear.output.data.LEContainerType;
import com.qualara.ac.output.linear.output.data.LEResourceLoader;
import com.qualara.ac.output.linear.output.data.LocalizationProcessor;
import com.qualara.ac.output.linear.settings.LEOutputSettings;
import com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;

public class LEStatsJsonGenerator extends AbstractStatsJsonGenerator {

	public LEStatsJsonGenerator(StatsJsonGeneratorInput input)
			throws OutputMessageException {
		super(input);
	}

	/**
	 * 实现生成输出设置的接口
	 */
	@Override
	public OutputSettingBase generateSetting() {
		return new LEOutputSettings();
	}

	/**
	 * 实现生成多语言处理类的接口
	 */
	@Override
	public LocalizationProcessorBase getLocalizationProcessor() {
		
		// The locale is built from the client locale string held in the base class's
		// outputSettings, so those settings must already be non-null when this is called.
		return new LocalizationProcessor(new Locale(
				super.outputSettings.getClientLocale()));
	}

	/**
	 * 实现生成资源文件加载器的接口
	 */
	@Override
	public ResourceLoaderBase getResourceLoader() {

		return new LEResourceLoader();
	}

	/**
	 * 实现生成数据模型的接口
	 */
	@Override
	public DataModel getOutputStatJsonDataModel(InputContainer container) {
		// Both stay null when the container has no STATXML entry, so the data model is then
		// created from nulls rather than failing here.
		List<Field> fieldList = null;
		FieldFormats fieldFormats = null;

		StatXML statXML = (StatXML) container
				.getContainerWhithoutException(LEContainerType.STATXML);
		if (statXML != null) {
			fieldList = statXML.getDataModel().getFieldList();
			fieldFormats = statXML.getDataModel().getFieldFormats();
		}

		// Only the StatXML field list and field formats are supplied; the remaining three
		// arguments are passed as null.
		return DataModelHelper.createDataModel(fieldList, fieldFormats, null,
				null, null);
	}

	/**
	 * 实现根据输出模块的名称查找到对应类的接口
	 */
	@Override
	public GeneratorBase getGeneratorByOutputWidgetName(
			String outputWidgetName) throws IllegalArgumentException,
			SecurityException, InstantiationException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException,
			ClassNotFoundException {
		// The widget name is first mapped to a class name and then reduced to a simple name. For
		// example, a widget that resolves to ModelInformations yields
		// com.qualara.ac.output.linear.output.ModelInformations below.
		String clazzName = ParameterNamesHelper.parserVizClass(OutputParamUtil
				.getClassName(outputWidgetName));
		// The resolved simple name is prefixed with this package. Every widget generator must live
		// in com.qualara.ac.output.linear.output and have a no-argument constructor, because it is
		// created reflectively below.
		clazzName = "com.qualara.ac.output.linear.output." + clazzName; //$NON-NLS-1$
		
		// An unknown name raises ClassNotFoundException, and a class that does not implement
		// GeneratorBase fails at the cast with ClassCastException.
		Class<?> clazz = Class.forName(clazzName);
		GeneratorBase generator = (GeneratorBase) clazz.getDeclaredConstructor()
		.newInstance();
		
		return generator;
	}

	@Override
	public String componentName() {
		
		return "le"; //$NON-NLS-1$
	}
	
	/**
	 * 获取输入数据到容器里
	 */
	@Override
	public InputContainer getInputContainer() throws OutputMessageException {
		// With no generator input, callers receive a null container instead of an exception.
		if(statsJsonGeneratorInput == null) {
			return null;
		}
		InputContainer inputContainer = new InputContainer();
		
		// PMML
		if( statsJsonGeneratorInput.getPMML() == null){
			throw new OutputMessageException(OutputMessages.Container_Missing, "PMML");
		}
		// A parse result of null is treated as malformed XML rather than as a missing document.
		PMML pmml = (PMML)parsePMMLStatXML(statsJsonGeneratorInput.getPMML(), 
				"PMML.xml", PMML.class); //$NON-NLS-1$
		if(pmml == null){
			throw new OutputMessageException(OutputMessages.Bad_XML_File, "PMML");
		}
		inputContainer.push(LEContainerType.PMML, pmml, PMML.class);
		
		// STATXML
		if( statsJsonGeneratorInput.getStatXml() == null){
			throw new OutputMessageException(OutputMessages.Container_Missing, "StatXML");
		}
		StatXML statXML = (StatXML)parsePMMLStatXML(statsJsonGeneratorInput.getStatXml(), 
				"StatXML.xml", StatXML.class); //$NON-NLS-1$
		if(statXML == null){
			throw new OutputMessageException(OutputMessages.Bad_XML_File, "STATXML");
		}
		inputContainer.push(LEContainerType.STATXML, statXML, StatXML.class);

		//Notification
		Notification notification = new Notification();
		notification.Extract(statXML);
		inputContainer.push(LEContainerType.NOTIFICATION, notification, Notification.class);
		
		return inputContainer;
			
	}
}
