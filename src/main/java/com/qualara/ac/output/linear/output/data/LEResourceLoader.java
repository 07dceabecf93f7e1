/*
 * Loads resources by path through the class loader of LEResourceLoader.
 */
package com.qualara.ac.output.linear.output.data;

import com.qualara.ac.output.common.ResourceLoaderBase;

import java.io.InputStream;

/** Class to load resources */
public class LEResourceLoader extends ResourceLoaderBase {

	/** Gets the inputstream */
	protected InputStream getResourceAsStream(String path) {
		// Returns null when no resource exists at the path.
		return LEResourceLoader.class.getClassLoader().getResourceAsStream(path);
	}
}
