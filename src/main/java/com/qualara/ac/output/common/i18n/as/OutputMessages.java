/*
 * Message patterns for OutputMessageException, each filled through MessageFormat with a single
 * argument.
 */
package com.qualara.ac.output.common.i18n.as;

/** The errors of the output generation; {0} is the input or part that failed. */
public enum OutputMessages {
	Container_Missing("{0} is missing."), //$NON-NLS-1$
	Bad_XML_File("{0} is not a readable XML file."); //$NON-NLS-1$

	private final String text;

	OutputMessages(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
