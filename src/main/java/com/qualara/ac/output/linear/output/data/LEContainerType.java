/*
 * Keys for fetching input containers; RecordsSummary uses STATXML and NOTIFICATION.
 */
package com.qualara.ac.output.linear.output.data;

import com.qualara.ac.output.base.InputContainer;

public enum LEContainerType implements InputContainer.Container_Type {
	PMML,
	STATXML,
	NOTIFICATION,
	DATAMODEL
}
