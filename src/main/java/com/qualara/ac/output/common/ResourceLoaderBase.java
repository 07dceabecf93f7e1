/*
 * Turns a subclass's stream lookup into whole-text reads for the template renderer.
 */
package com.qualara.ac.output.common;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Loads the resources of a component, such as its templates. */
public abstract class ResourceLoaderBase {

	/** Opens the resource, or gives null when there is none. */
	protected abstract InputStream getResourceAsStream(String path);

	/** Reads the whole resource as UTF-8 text. */
	public String getResourceAsString(String path) throws IOException {
		// try-with-resources closes the stream on success and on failure; a null resource is
		// allowed here and closes nothing.
		try (InputStream in = getResourceAsStream(path)) {
			if (in == null) {
				// A missing resource is reported with its path, which TableGenerator rethrows
				// unchecked.
				throw new FileNotFoundException(path);
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
