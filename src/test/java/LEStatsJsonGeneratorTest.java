/*
 * Checks the stats JSON that LEStatsJsonGenerator builds from the sample PMML and StatXML and from
 * string-edited variants of them. Each test generates the document, picks an output by id and
 * compares its labels, values, messages and footnotes. The variants use replace on exact attribute
 * text, so they rely on the samples keeping that text verbatim. If it differs, replace changes
 * nothing and the test runs on the unedited sample. DataDriversTest reuses generate, output and
 * the samples.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.linear.LEStatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;

import org.junit.jupiter.api.Test;

import java.util.List;

/** The stats JSON, through LEStatsJsonGenerator, from the sample inputs and variants of them. */
class LEStatsJsonGeneratorTest {
	/**
	 * Loaded once, at class initialization. A read failure surfaces as
	 * ExceptionInInitializerError, which fails every test that touches this class, DataDriversTest
	 * included.
	 */
	static final String PMML = read("example/PMML.xml");
	static final String STATXML = read("example/StatXML.xml");

	/**
	 * Wraps the checked exception so read can be used in static field initializers, which cannot
	 * throw checked exceptions.
	 */
	static String read(String path) {
		try {
			return LEExample.read(path);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static JsonNode generate(String pmml, String statXml) throws Exception {
		// The JSON is produced as text and parsed back into a tree, so the assertions see what a
		// reader of the text would.
		String json = new LEStatsJsonGenerator(new StatsJsonGeneratorInput(pmml, statXml, "en")).generateStatsJson();
		return LEExample.MAPPER.readTree(json);
	}

	/** The output of that id, or null when the document has none. */
	static JsonNode output(JsonNode document, String id) {
		// Returns the first output whose id matches. A document without "outputs" makes get return
		// null, and the loop then throws NullPointerException.
		for (JsonNode output : document.get("outputs")) {
			if (output.get("id").asText().equals(id)) {
				return output;
			}
		}
		return null;
	}

	static JsonNode json(String pmml, String statXml, String id) throws Exception {
		// Throws NullPointerException when there is no such output, because output gives null.
		// Tests that expect an absent output call output directly.
		return output(generate(pmml, statXml), id).get("json");
	}

	@Test
	void documentHasTheFourOutputsInOrder() throws Exception {
		JsonNode document = generate(PMML, STATXML);
		assertEquals("le", document.get("component").asText());
		// at takes a JSON Pointer. A wrong path gives a missing node whose asText is empty, so it
		// fails as a mismatch rather than an exception.
		assertEquals("Monthly sales", document.at("/dataModel/fields/0/label").asText());
		// findValuesAsText collects "id" values at every depth under outputs, so an "id" nested
		// inside an output's json would also show up here.
		assertEquals(List.of("ModelInformations", "RecordsSummary", "PredictorImportance", "observedByPredicted"),
				document.get("outputs").findValuesAsText("id"));
		// Row 2 of ModelInformations is the AICC row, 152.75 in the sample.
		assertEquals(152.75, document.at("/outputs/0/json/rows/2/value").asDouble());
	}

	@Test
	void missingOrUnreadableInput() {
		// The exact wording is pinned, including the upper-case STATXML in the unreadable case.
		assertEquals("PMML is missing.", assertThrows(OutputMessageException.class, () -> generate(null, STATXML)).getMessage());
		assertEquals("StatXML is missing.", assertThrows(OutputMessageException.class, () -> generate(PMML, null)).getMessage());
		assertEquals("PMML is not a readable XML file.",
				assertThrows(OutputMessageException.class, () -> generate("not xml", STATXML)).getMessage());
		// PMML parses fine as the first argument elsewhere, so as StatXML it is refused for its
		// content, not for its XML syntax.
		assertEquals("STATXML is not a readable XML file.",
				assertThrows(OutputMessageException.class, () -> generate(PMML, PMML)).getMessage());
	}

	@Test
	void modelInformations() throws Exception {
		JsonNode rows = json(PMML, STATXML, "ModelInformations").get("rows");
		// labelsAndValues flattens the rows to label, value pairs, so this also fixes the row
		// order. The predictor counts 4 and 3 come out as JSON numbers and the other values as
		// strings.
		assertEquals("[\"Target\",\"sales\",\"Model building method\",\"forwardStepwise\",\"Information criterion (AICC)\",152.75,"
				+ "\"R square\",0.82,\"Adjusted R square\",0.79,\"Number of predictors\",4,"
				+ "\"Number of predictors in the final model\",3]", labelsAndValues(rows));
	}

	@Test
	void modelInformationsRules() throws Exception {
		String noAicc = STATXML.replace("<Statistic name=\"AICC\" value=\"152.75\"/>", "");
		JsonNode leaf = output(generate(PMML, noAicc), "ModelInformations");
		assertTrue(leaf.at("/json/rows/2/value").isNull());
		assertEquals("{\"AEQLE5006W\":\"AICC is not available for this model.\"}", leaf.get("messages").toString());
		// Adding notification AEQLE0019W swaps AEQLE5006W for AEQLE5005W. messages then holds only
		// that one key, so the two warnings never appear together.
		leaf = output(generate(PMML, note(noAicc, "AEQLE0019W")), "ModelInformations");
		assertEquals("{\"AEQLE5005W\":\"AICC is not available: a warning was raised when it was computed.\"}",
				leaf.get("messages").toString());

		// A non-empty regressionWeightField inserts a "Regression weight" row at index 1. That
		// pushes the model building method row to index 2, where notification AEQLE0018W sets its
		// warning flag and adds the footnote.
		String weighted = STATXML.replace("\"regressionWeightField\" value=\"\"", "\"regressionWeightField\" value=\"w\"");
		JsonNode json = json(PMML, note(weighted, "AEQLE0018W"), "ModelInformations");
		assertEquals("Regression weight", json.at("/rows/1/label").asText());
		assertEquals("w", json.at("/rows/1/value").asText());
		assertTrue(json.at("/rows/2/warning").asBoolean());
		assertEquals("[\"The model building method could not be applied as requested; see the warnings.\"]",
				json.get("footnotes").toString());
	}

	/** Adds a notification of the key to the StatXML document. */
	static String note(String statXml, String key) {
		// The key is inserted right after the opening tag, so the StatXML must contain the literal
		// "<Notifications>" with no attributes. Otherwise nothing is added.
		return statXml.replace("<Notifications>", "<Notifications><Notification key=\"" + key + "\">raised</Notification>");
	}

	@Test
	void recordsSummary() throws Exception {
		JsonNode leaf = output(generate(PMML, STATXML), "RecordsSummary");
		// Values are [count, percent] pairs: the total is 45 + 5 = 50, so 45 is 90.0 percent and 5
		// is 10.0.
		assertEquals("[\"Included\",[45,90.0],\"Excluded\",[5,10.0],\"Total\",[50,100.0]]", labelsAndValues(leaf.at("/json/rows")));
		assertEquals(DROPPED, leaf.at("/messages/AEQLE5001W").asText());
		assertEquals("[\"" + DROPPED + "\"]", leaf.at("/json/footnotes").toString());
	}

	/**
	 * The same text is expected both as the AEQLE5001W message and as the only footnote.
	 */
	static final String DROPPED = "Records with missing or invalid values were excluded from the model.";
	/**
	 * This is the exact attribute text of the sample StatXML. With any other attribute order,
	 * replace leaves the zero case unedited.
	 */
	static final String COUNTS = "totalCount=\"45\" droppedCount=\"5\" totalFreq=\"45\" droppedFreq=\"5\"";

	@Test
	void recordsSummaryRules() throws Exception {
		// Without droppedFreq the expected rows come from the DataModel counts, 30 and 10. The
		// total is 40, so 30/40 gives 75.0 and 10/40 gives 25.0.
		String fromDataModel = STATXML.replace(" droppedFreq=\"5\"", "").replace("unweightedCount=\"45\" droppedCount=\"5\"",
				"unweightedCount=\"30\" droppedCount=\"10\"");
		assertEquals("[\"Included\",[30,75.0],\"Excluded\",[10,25.0],\"Total\",[40,100.0]]",
				labelsAndValues(json(PMML, fromDataModel, "RecordsSummary").get("rows")));

		// With every count 0 the percentages come out 0.0, not a division error. AEQLE5001W still
		// appears while notification AEQLE0008W is present.
		String zero = STATXML.replace(COUNTS, "totalCount=\"0\" droppedCount=\"0\" totalFreq=\"0\" droppedFreq=\"0\"");
		JsonNode leaf = output(generate(PMML, zero), "RecordsSummary");
		assertEquals("[\"Included\",[0,0.0],\"Excluded\",[0,0.0],\"Total\",[0,0.0]]", labelsAndValues(leaf.at("/json/rows")));
		assertEquals(DROPPED, leaf.at("/messages/AEQLE5001W").asText());
		// The greedy .* also takes anything up to the last </Notification> on the same line. With
		// AEQLE0008W gone, both messages and footnotes are empty, so the dropped-records message
		// follows that notification, not the counts.
		leaf = output(generate(PMML, zero.replaceAll("<Notification key=\"AEQLE0008W\">.*</Notification>", "")), "RecordsSummary");
		assertEquals("{}", leaf.get("messages").toString());
		assertEquals("[]", leaf.at("/json/footnotes").toString());

		String frequency = STATXML.replace("\"frequencyWeightField\" value=\"\"", "\"frequencyWeightField\" value=\"f\"");
		leaf = output(generate(PMML, frequency), "RecordsSummary");
		// fieldNames is an iterator that valueToTree turns into a JSON array, so only the message
		// keys are compared.
		assertEquals("[\"AEQLE5002W\"]", LEExample.MAPPER.valueToTree(leaf.get("messages").fieldNames()).toString());
		assertEquals(4, leaf.at("/json/columns").size());
	}

	@Test
	void predictorImportance() throws Exception {
		JsonNode json = json(PMML, STATXML, "PredictorImportance");
		// The template holds the raw field names. DataDriversTest shows the driver replacing them
		// with labels.
		assertEquals("[\"advert\",\"price\",\"region\"]", json.at("/templateData/0/fields/0/categories").toString());
		// Values are held column by column: column 0 is the category index and column 1 the
		// importance.
		assertEquals("[[0,1,2],[0.6,0.25,0.15]]", json.at("/templateData/0/values").toString());
		assertTrue(json.get("footnote").isNull());
	}

	@Test
	void predictorImportanceRules() throws Exception {
		// Exactly ten predictors still gives no footnote; the footnote starts at eleven.
		assertTrue(json(predictors(10), STATXML, "PredictorImportance").get("footnote").isNull());
		assertEquals("There are more than ten predictors: choose the range of predictors to show.",
				json(predictors(11), STATXML, "PredictorImportance").get("footnote").asText());

		// Notification AEQLE0020W keeps the output but sets its json to null and adds AEQLE5003W.
		JsonNode leaf = output(generate(PMML, note(STATXML, "AEQLE0020W")), "PredictorImportance");
		assertTrue(leaf.get("json").isNull());
		assertEquals("{\"AEQLE5003W\":\"Predictor importance is not available for this model.\"}", leaf.get("messages").toString());
	}

	/** The sample PMML with that many predictors of importance 1 to count. */
	static String predictors(int count) {
		StringBuilder fields = new StringBuilder("<MiningSchema>");
		for (int i = 1; i <= count; i++) {
			fields.append("<MiningField name=\"x").append(i).append("\" importance=\"").append(i).append("\"/>");
		}
		// Replaces the whole MiningSchema with fields x1 to xcount, where field xi has importance
		// i. (?s) lets .* span lines, and greedy matching runs to the last </MiningSchema>.
		return PMML.replaceAll("(?s)<MiningSchema>.*</MiningSchema>", fields + "</MiningSchema>");
	}

	@Test
	void observedByPredicted() throws Exception {
		JsonNode json = json(PMML, STATXML, "observedByPredicted");
		assertEquals("Predicted sales", json.get("fieldName").asText());
		assertEquals("[[12.5,9.0,15.25,7.0,11.0],[11.75,9.5,14.0,7.5,11.25],[2.0,1.0,1.0,3.0,1.0]]",
				json.at("/templateData/0/values").toString());
		// Entry 1 is the reference line from 0 to the largest observed or predicted value. That is
		// 15.25 here, since observed peaks at 15.25 and predicted at 14.0. It is held as x and y
		// columns.
		assertEquals("[[0,15.25],[0,15.25]]", json.at("/templateData/1/values").toString());
	}

	@Test
	void observedByPredictedRules() throws Exception {
		String observed = "<Coordinates feature=\"observed\" field=\"sales\"><Array>12.5 9 15.25 7 11</Array></Coordinates>";
		// With the observed coordinates missing or given twice, the output is left out entirely,
		// so output returns null.
		assertEquals(null, output(generate(PMML, STATXML.replace(observed, "")), "observedByPredicted"));
		assertEquals(null, output(generate(PMML, STATXML.replace(observed, observed + observed)), "observedByPredicted"));
		// When every value is negative, the line ends at 0.0 rather than at a negative maximum.
		String negative = STATXML.replace("12.5 9 15.25 7 11", "-1 -2 -3 -4 -5").replace("11.75 9.5 14 7.5 11.25", "-1 -2 -3 -4 -5");
		assertEquals("[[0,0.0],[0,0.0]]", json(PMML, negative, "observedByPredicted").at("/templateData/1/values").toString());
	}

	static String labelsAndValues(JsonNode rows) {
		StringBuilder text = new StringBuilder();
		for (JsonNode row : rows) {
			// JsonNode.toString keeps JSON quoting, so labels print quoted and numbers bare, and a
			// "values" array prints nested.
			text.append(',').append(row.get("label")).append(',').append(row.has("value") ? row.get("value") : row.get("values"));
		}
		// Every pair starts with a comma, and substring(1) drops the first one. An empty rows node
		// leaves text empty, and then substring(1) throws StringIndexOutOfBoundsException.
		return "[" + text.substring(1) + "]";
	}
}
