/*
 * Serializes as one entry of the outputs array, with its properties written in the fixed order id,
 * type, name, json, messages.
 */
package com.qualara.ac.output.base.tree;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRawValue;

import java.util.Collections;
import java.util.Map;

/** A leaf holding one output: its rendered JSON and its localized messages by key. */
@JsonPropertyOrder({ "id", "type", "name", "json", "messages" })
public class LeafJson extends NodeBase {

	/** What the JSON of the leaf draws. */
	public enum JSON_TYPE {
		pivotTable, visualization
	}

	private JSON_TYPE type;
	// This is already JSON text, and @JsonRawValue writes it into the document unquoted, so it
	// must hold valid JSON for the document to parse.
	private String json;
	private Map<String, String> messages;

	/** A leaf without messages; properties is not written to the document (callers pass null). */
	public LeafJson(String id, JSON_TYPE type, String name, String json, Object properties) {
		// Passes an immutable empty map, so messages is written as {} rather than null.
		this(id, type, name, json, properties, Collections.<String, String> emptyMap());
	}

	public LeafJson(String id, JSON_TYPE type, String name, String json, Object properties,
			Map<String, String> messages) {
		super(id, name);
		this.type = type;
		this.json = json;
		// The map is held as given, so later changes by the caller show in the written document.
		this.messages = messages;
	}

	public JSON_TYPE getType() {
		return type;
	}

	/** The rendered JSON, embedded as it is in the document (null when there is none). */
	@JsonRawValue
	public String getJson() {
		return json;
	}

	public Map<String, String> getMessages() {
		return messages;
	}
}
