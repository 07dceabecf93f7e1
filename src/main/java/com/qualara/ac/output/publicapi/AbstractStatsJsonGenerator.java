/*
 * Drives one stats JSON run. The constructor builds the settings and copies the input's locale
 * into them; generateStatsJson then parses the inputs into a container, renders each widget with
 * one shared TableGenerator, and serializes the component name, the data model and the rendered
 * leaves. Subclasses supply the settings, localization, resources, data model, container parsing
 * and the generator for each widget name. A widget whose extract or validate gives false is left
 * out, while a missing container, a generator that cannot be built, or a failed parse or extract
 * ends the run with OutputMessageException.
 */
package com.qualara.ac.output.publicapi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.ResourceLoaderBase;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Generates the stats JSON of one component from its inputs: a document with the component's name,
 * its data model and one output for each widget of its settings.
 */
public abstract class AbstractStatsJsonGenerator {
	private static final Logger LOGGER = Logger.getLogger(AbstractStatsJsonGenerator.class.getName());

	protected StatsJsonGeneratorInput statsJsonGeneratorInput;
	protected OutputSettingBase outputSettings;

	public AbstractStatsJsonGenerator(StatsJsonGeneratorInput input) throws OutputMessageException {
		statsJsonGeneratorInput = input;
		// generateSetting is an overridable call made from the constructor, so it runs before
		// subclass fields are initialized and must not rely on them.
		outputSettings = generateSetting();
		// A null input leaves the settings at their default "en" locale.
		if (input != null) {
			outputSettings.setClientLocale(input.getClientLocale());
		}
	}

	public abstract OutputSettingBase generateSetting();

	public abstract LocalizationProcessorBase getLocalizationProcessor();

	public abstract ResourceLoaderBase getResourceLoader();

	public abstract DataModel getOutputStatJsonDataModel(InputContainer container);

	public abstract GeneratorBase getGeneratorByOutputWidgetName(String outputWidgetName)
			throws IllegalArgumentException, SecurityException, InstantiationException,
			IllegalAccessException, InvocationTargetException, NoSuchMethodException,
			ClassNotFoundException;

	public abstract String componentName();

	/** Parses the inputs into a container; null when there is no input. */
	public abstract InputContainer getInputContainer() throws OutputMessageException;

	/**
	 * Reads the XML text into an object of clazz, or gives null when it is not readable; entryName
	 * names the document in the log.
	 */
	protected Object parsePMMLStatXML(String xml, String entryName, Class<?> clazz) {
		// A new JAXBContext is built on every call, and only JAXBException turns into null; a null
		// xml reaches StringReader and throws NullPointerException.
		try {
			return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			LOGGER.warning(entryName + " is not readable: " + e); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * Generates the stats JSON: {"component", "dataModel", "outputs": [{"id", "type", "name",
	 * "json", "messages"}...]}, one output for each widget whose values are extracted and valid.
	 */
	public String generateStatsJson() throws OutputMessageException {
		// The container is built once and shared by every widget's extract and by the data model
		// step.
		InputContainer container = getInputContainer();
		if (container == null) {
			// A null container ends the run with "StatsJsonGeneratorInput is missing.".
			throw new OutputMessageException(OutputMessages.Container_Missing, "StatsJsonGeneratorInput"); //$NON-NLS-1$
		}
		// One renderer per run, so the Velocity engine is set up once however many widgets render.
		TableGenerator tableGenerator = new TableGenerator(getResourceLoader(), getLocalizationProcessor());
		List<NodeBase> outputs = new ArrayList<NodeBase>();
		for (String outputWidgetName : outputSettings.getOutputWidgetNames()) {
			GeneratorBase generator;
			try {
				// ReflectiveOperationException covers the five checked reflection exceptions that
				// the factory declares; any of them, or the two unchecked ones, is reported as the
				// widget name missing, for example "PredictorImportance is missing.", and the
				// caught exception is not attached.
				generator = getGeneratorByOutputWidgetName(outputWidgetName);
			} catch (ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
				throw new OutputMessageException(OutputMessages.Container_Missing, outputWidgetName);
			}
			// && short-circuits, so validate runs only after a successful extract; a null Boolean
			// from either call unboxes to a NullPointerException.
			if (generator.extract(outputWidgetName, outputSettings, container) && generator.validate()) {
				outputs.add(generator.generate(tableGenerator));
			}
		}
		// LinkedHashMap keeps the keys in the order component, dataModel, outputs in the written
		// JSON.
		Map<String, Object> document = new LinkedHashMap<String, Object>();
		document.put("component", componentName()); //$NON-NLS-1$
		// The data model is computed after all widgets, from the same container.
		document.put("dataModel", getOutputStatJsonDataModel(container)); //$NON-NLS-1$
		document.put("outputs", outputs); //$NON-NLS-1$
		try {
			// A fresh default mapper writes the leaves through their getters, with LeafJson
			// embedding its json raw.
			return new ObjectMapper().writeValueAsString(document);
		} catch (JsonProcessingException e) {
			// A serialization failure is rethrown unchecked instead of as OutputMessageException.
			throw new IllegalStateException(e);
		}
	}
}
