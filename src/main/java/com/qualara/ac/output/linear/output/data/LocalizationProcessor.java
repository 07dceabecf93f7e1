package com.qualara.ac.output.linear.output.data;

import com.qualara.ac.output.common.LocalizationProcessorBase;

import java.util.Locale;

/** Processor for localization */
public class LocalizationProcessor extends LocalizationProcessorBase {

	/**
	 * Constructs the processor and sets the given locale for resource lookups.
	 */
	public LocalizationProcessor(Locale locale) {
		// The locale is handed to ResUtil here, before any process call, so later lookups use it.
		ResUtil.setLocale(locale);
	}

	/** Gets the string of specific key  */
	@Override
	public String process(String pKey) {
		// Keys pass unchanged to ResUtil.
		return ResUtil.getString(pKey);
	}

}
