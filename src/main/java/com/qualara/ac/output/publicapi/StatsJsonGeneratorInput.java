/*
 * An immutable carrier of the raw PMML and StatXML text and the locale; nothing here checks them,
 * and the example passes null for a missing file.
 */
package com.qualara.ac.output.publicapi;

/** What a caller hands a stats JSON generator: the PMML and StatXML documents and the locale. */
public class StatsJsonGeneratorInput {
	private final String pmml;
	private final String statXml;
	private final String clientLocale;

	/**
	 * @param pmml         the PMML document, as XML text
	 * @param statXml      the StatXML document, as XML text
	 * @param clientLocale the language of the messages and labels, such as "en"
	 */
	public StatsJsonGeneratorInput(String pmml, String statXml, String clientLocale) {
		this.pmml = pmml;
		this.statXml = statXml;
		this.clientLocale = clientLocale;
	}

	public String getPMML() {
		return pmml;
	}

	public String getStatXml() {
		return statXml;
	}

	public String getClientLocale() {
		return clientLocale;
	}
}
