/*
 * Runs the data drivers end to end. drive generates the stats JSON from the sample inputs, picks
 * the output of the given id and converts the document's dataModel node to DataModel. It then
 * passes both with a param to LEExample.drive. The tests compare the drivers' fields and rows, as
 * strings, with the values the sample should yield.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.vis.view.le.ObservedByPredicted;
import com.qualara.ac.output.vis.view.le.PredictorImportance;
import com.qualara.output.vis.common.view.ViewDataDriver;

import org.junit.jupiter.api.Test;

/** The data drivers, fed the template data of the sample's stats JSON as the engine feeds them. */
class DataDriversTest {

	/** Drives the driver with its output of the sample's stats JSON, as the engine does. */
	static ViewDataDriver drive(ViewDataDriver driver, String id, String param) throws Exception {
		// The document is regenerated on every call, so each test builds its inputs afresh.
		JsonNode document = LEStatsJsonGeneratorTest.generate(LEStatsJsonGeneratorTest.PMML, LEStatsJsonGeneratorTest.STATXML);
		// output gives null for an unknown id, and that null is passed on unchanged.
		return LEExample.drive(driver, LEStatsJsonGeneratorTest.output(document, id),
				LEExample.MAPPER.convertValue(document.get("dataModel"), DataModel.class), param);
	}

	@Test
	void predictorImportanceDriver() throws Exception {
		ViewDataDriver driver = drive(new PredictorImportance(), "PredictorImportance", "{\"sourceId\":\"source\"}");
		assertEquals("[{\"id\":\"predictor\",\"label\":\"Predictor\",\"categories\":[\"Advertising spend\",\"Unit price\",\"region\"],"
				+ "\"numericPattern\":null,\"scientific\":null},{\"id\":\"importance\",\"label\":\"Importance\",\"categories\":null,"
				+ "\"numericPattern\":\"#.##\",\"scientific\":null}]", LEExample.MAPPER.writeValueAsString(driver.getFields()));
		// The rows read the template columns [[0,1,2],[0.6,0.25,0.15]] across, giving one row per
		// predictor: index, then importance.
		assertEquals("[[0, 0.6], [1, 0.25], [2, 0.15]]", driver.getRows().toString());
	}

	@Test
	void predictorImportanceRowRange() throws Exception {
		// For three rows these cases pin the range rules. A begin past the end falls back to the
		// last row. An end below begin, zero or absent runs to the last row. An end given alone is
		// inclusive, so end 1 keeps rows 0 and 1.
		assertEquals("[[2, 0.15]]", range("\"beginRowIndex\":5,\"endRowIndex\":1"));
		assertEquals("[[1, 0.25], [2, 0.15]]", range("\"beginRowIndex\":1,\"endRowIndex\":0"));
		assertEquals("[[1, 0.25], [2, 0.15]]", range("\"beginRowIndex\":1"));
		assertEquals("[[0, 0.6], [1, 0.25]]", range("\"endRowIndex\":1"));
	}

	/**
	 * The range keys go inside the param of the first interaction, which is the shape the driver
	 * reads them from.
	 */
	static String range(String param) throws Exception {
		return drive(new PredictorImportance(), "PredictorImportance",
				"{\"sourceId\":\"source\",\"interactions\":[{\"param\":{" + param + "}}]}").getRows().toString();
	}

	@Test
	void observedByPredictedDriver() throws Exception {
		ViewDataDriver driver = drive(new ObservedByPredicted(), "observedByPredicted", "{\"sourceId\":\"source\"}");
		assertEquals("[fCurrentValue, fPredictedValue, fCount]", driver.getFields().stream().map(f -> f.getId()).toList().toString());
		// Only the predicted-value field carries bounds. The upper bound prints as 100000000
		// rather than 1.0E8 because it is held as an integer type, while the lower bound is a
		// Double.
		assertEquals("{lower=1.0E-4, upper=100000000}", driver.getFields().get(1).getScientific().toString());
		// Each row takes one entry from each template column: observed 12.5, predicted 11.75 and
		// count 2.0 form the first.
		assertEquals("[[12.5, 11.75, 2.0], [9.0, 9.5, 1.0], [15.25, 14.0, 1.0], [7.0, 7.5, 3.0], [11.0, 11.25, 1.0]]",
				driver.getRows().toString());
		// The same driver instance is driven again with sourceId dLineData. The expected rows show
		// that the five earlier rows are replaced, not kept. The line runs from (0, 0) to (15.25,
		// 15.25).
		assertEquals("[[0.0, 0.0], [15.25, 15.25]]",
				drive(driver, "observedByPredicted", "{\"sourceId\":\"dLineData\"}").getRows().toString());
	}
}
