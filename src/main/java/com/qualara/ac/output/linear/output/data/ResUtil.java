/*
 * Keeps the current message bundle in a static field, shared by every caller in the JVM.
 */
package com.qualara.ac.output.linear.output.data;

import java.util.Locale;
import java.util.ResourceBundle;

/** The localized messages and labels of the linear engine output. */
public class ResUtil {
	private static final String BUNDLE = "com.qualara.ac.output.linear.output.data.messages"; //$NON-NLS-1$
	private static ResourceBundle bundle;

	/** Loads the messages of the locale; later lookups use them. */
	public static void setLocale(Locale locale) {
		// This must run before getString, which throws NullPointerException while no bundle is
		// loaded; a missing key throws MissingResourceException.
		bundle = ResourceBundle.getBundle(BUNDLE, locale);
	}

	public static String getString(String key) {
		return bundle.getString(key);
	}
}
