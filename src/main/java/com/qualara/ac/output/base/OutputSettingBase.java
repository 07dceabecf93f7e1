/*
 * Carries the locale and the widget order of one run; the generator sets the locale after
 * construction and walks the names in list order.
 */
package com.qualara.ac.output.base;

import java.util.List;

/** Settings of one run: the client locale and the output widgets, in the order they are written. */
public abstract class OutputSettingBase {
	/**
	 * Stays "en" until setClientLocale runs; a null locale from the input replaces it as null.
	 */
	private String clientLocale = "en"; //$NON-NLS-1$
	private List<String> outputWidgetNames;

	protected OutputSettingBase(List<String> outputWidgetNames) {
		this.outputWidgetNames = outputWidgetNames;
	}

	public String getClientLocale() {
		return clientLocale;
	}

	public void setClientLocale(String clientLocale) {
		this.clientLocale = clientLocale;
	}

	public List<String> getOutputWidgetNames() {
		return outputWidgetNames;
	}
}
