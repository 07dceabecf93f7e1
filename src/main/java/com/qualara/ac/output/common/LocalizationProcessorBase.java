/*
 * A key-to-text lookup that templates call as $i18n.process(key).
 */
package com.qualara.ac.output.common;

/** Gives the localized text of a message or label key. */
public abstract class LocalizationProcessorBase {

	public abstract String process(String key);
}
