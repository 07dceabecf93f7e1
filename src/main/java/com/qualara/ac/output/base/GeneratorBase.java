package com.qualara.ac.output.base;

import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.common.exception.OutputMessageException;

/** One output widget: reads its values from the inputs, then renders them as a leaf. */
public interface GeneratorBase {

	/** Reads the widget's values from the container; false when its inputs are absent. */
	Boolean extract(String outputWidgetName, OutputSettingBase outputSettings,
			InputContainer inputContainer) throws OutputMessageException;

	/** Checks the extracted values; false leaves the widget out. */
	Boolean validate();

	/** Renders the extracted values with the table generator. */
	NodeBase generate(TableGenerator generator);
}
