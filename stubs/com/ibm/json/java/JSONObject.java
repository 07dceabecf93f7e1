/*
 * Stand-in for the JSON library of the visualization engine, which no registry serves here: a
 * JSON object is a map of names to JSON values.
 */
package com.ibm.json.java;

import java.util.HashMap;

public class JSONObject extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
