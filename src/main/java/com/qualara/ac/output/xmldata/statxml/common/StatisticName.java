/*
 * Constant names are case-sensitive, so valueOf accepts "RSquare" but not "rsquare".
 */
package com.qualara.ac.output.xmldata.statxml.common;

/** The names of the model statistics that the outputs read. */
public enum StatisticName {
	AICC, RSquare, adjustedRSquare
}
