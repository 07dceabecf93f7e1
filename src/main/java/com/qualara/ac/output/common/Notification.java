/*
 * Groups StatXML notification texts by key, so generators can test for a key and read every text
 * raised under it.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.output.xmldata.statxml.StatXML;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The notifications that StatXML carries: the texts raised under each key, such as AEQLE0008W. */
public class Notification {
	/**
	 * A key's list is created on its first text, so every present key holds at least one text.
	 */
	private Map<String, List<String>> values = new HashMap<String, List<String>>();

	/** Takes the notifications of the StatXML document. */
	public void Extract(StatXML statXML) {
		// Adds to what is already held, so calling Extract twice on one document doubles each
		// list.
		for (StatXML.Note note : statXML.getNotifications()) {
			values.computeIfAbsent(note.getKey(), k -> new ArrayList<String>()).add(note.getText());
		}
	}

	public boolean hasNotificationByKey(String key) {
		return values.containsKey(key);
	}

	/** Gets the texts raised under the key; empty when there are none. */
	public List<String> getValueByKey(String key) {
		// The list given for an absent key is immutable; adding to it throws
		// UnsupportedOperationException.
		return values.getOrDefault(key, Collections.<String> emptyList());
	}
}
