/*
 * Formats an OutputMessages text with its arguments at construction, so getMessage already holds
 * the final text.
 */
package com.qualara.ac.output.common.exception;

import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.text.MessageFormat;

/** An error of the output generation, with the text of its message. */
public class OutputMessageException extends Exception {
	private static final long serialVersionUID = 1L;

	public OutputMessageException(OutputMessages message, String... args) {
		// For example, Container_Missing with "StatsJsonGeneratorInput" gives
		// "StatsJsonGeneratorInput is missing.".
		super(MessageFormat.format(message.getText(), (Object[]) args));
	}
}
