/*
 * Stand-in for the JSON library of the visualization engine, which no registry serves here: a
 * JSON array is a list of JSON values.
 */
package com.ibm.json.java;

import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> {
	private static final long serialVersionUID = 1L;
}
