/*
 * Renders each output's template text, loaded through the resource loader, against a fresh
 * Velocity context that holds the data, the localization processor and a Jackson mapper. One
 * engine, initialized in the constructor, serves every render of a run, since generateStatsJson
 * builds one TableGenerator per call.
 */
package com.qualara.ac.output.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

/**
 * Renders the Velocity templates of the outputs. A template reads the values as $data, the
 * localized labels and footnotes as $i18n.process(key), and writes any value as JSON with
 * $json.writeValueAsString(value).
 */
public class TableGenerator {
	private final VelocityEngine engine = new VelocityEngine();
	private final ObjectMapper json = new ObjectMapper();
	private final ResourceLoaderBase resourceLoader;
	private final LocalizationProcessorBase processor;

	public TableGenerator(ResourceLoaderBase resourceLoader, LocalizationProcessorBase processor) {
		this.resourceLoader = resourceLoader;
		this.processor = processor;
		engine.init();
	}

	public LocalizationProcessorBase getProcessor() {
		return processor;
	}

	/** Renders the template with the data, a Map or a bean whose getters the template reads. */
	public String Generator(String templatePath, Object data) {
		// A new context for each call keeps the values of one output's render out of the next.
		VelocityContext context = new VelocityContext();
		context.put("data", data); //$NON-NLS-1$
		context.put("i18n", processor); //$NON-NLS-1$
		context.put("json", json); //$NON-NLS-1$
		StringWriter writer = new StringWriter();
		try {
			// The template path also serves as the log tag in Velocity's messages; the template
			// text is read whole on every call, with no caching here.
			engine.evaluate(context, writer, templatePath, resourceLoader.getResourceAsString(templatePath));
		} catch (IOException e) {
			// A missing or unreadable template becomes an UncheckedIOException, which
			// generateStatsJson does not catch.
			throw new UncheckedIOException(e);
		}
		return writer.toString();
	}
}
