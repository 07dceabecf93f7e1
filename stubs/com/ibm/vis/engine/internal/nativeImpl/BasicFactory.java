/*
 * Stand-in for the visualization engine (a renderer, not rebuilt here): only the helpers that the
 * data drivers call, working on JSONObject and JSONArray.
 */
package com.ibm.vis.engine.internal.nativeImpl;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

public class BasicFactory {

	public static Object createJSONObject() {
		return new JSONObject();
	}

	public static void put(Object object, String key, Object value) {
		((JSONObject) object).put(key, value);
	}

	/** The size of the array; 0 for null. */
	public static int getJSONArraySize(Object array) {
		return array == null ? 0 : ((JSONArray) array).size();
	}

	public static Object getArrayItem(Object array, int index) {
		return ((JSONArray) array).get(index);
	}

	/** The value of the key; null when it is absent. */
	public static Object getItem(Object object, String key) {
		return ((JSONObject) object).get(key);
	}
}
