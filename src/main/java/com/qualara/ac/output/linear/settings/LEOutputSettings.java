/*
 * Fixes the linear engine's widget list; generateStatsJson walks it in this order, so the outputs
 * appear in this order.
 */
package com.qualara.ac.output.linear.settings;

import com.qualara.ac.output.base.OutputSettingBase;

import java.util.Arrays;

/** The outputs of the linear engine, in the order they are written. */
public class LEOutputSettings extends OutputSettingBase {

	public LEOutputSettings() {
		// Arrays.asList gives a fixed-size list, so adding or removing names throws
		// UnsupportedOperationException.
		super(Arrays.asList("ModelInformations", "RecordsSummary", //$NON-NLS-1$ //$NON-NLS-2$
				"PredictorImportance", "observedByPredicted")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
