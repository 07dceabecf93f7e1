/*
 * Runs the linear engine's stats JSON generation on a PMML file and a StatXML file, prints the
 * document, and then plays the visualization engine's part on two of its outputs. The stats JSON
 * is parsed with Jackson. Its dataModel is bound back into a DataModel, and each output's
 * templateData is rebuilt as TemplateDataSpec arrays whose values are JSONArray and JSONObject
 * trees. One driver instance serves both of its params; setData is called again before each
 * processData, and show prints the fields and rows that result.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.linear.LEStatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.vis.view.le.ObservedByPredicted;
import com.qualara.ac.output.vis.view.le.PredictorImportance;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.view.ViewDataDriver;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Example: does a caller's part (the stats JSON from a PMML and a StatXML file) and the
 * visualization engine's part (the two data drivers fed the template data of their outputs).
 * Arguments: the PMML path, the StatXML path and the locale; a path that does not exist is handed
 * on as a missing input.
 */
public class LEExample {
	/**
	 * One mapper does all the Jackson work here: it reads the stats JSON, binds DataModel and
	 * TemplateFieldSpec, converts scalars and writes the driver fields.
	 */
	static final ObjectMapper MAPPER = new ObjectMapper();

	public static void main(String[] args) throws Exception {
		String statsJson;
		try {
			// read gives null for a missing path, so a missing PMML or StatXML reaches the
			// generator as null instead of failing here; args must hold at least three entries.
			statsJson = new LEStatsJsonGenerator(new StatsJsonGeneratorInput(read(args[0]), read(args[1]), args[2]))
					.generateStatsJson();
		} catch (OutputMessageException e) {
			// Generation errors print their formatted message and end with status 1; the return
			// after System.exit is only there so that statsJson counts as definitely assigned
			// below.
			System.out.println(e.getMessage());
			System.exit(1);
			return;
		}
		JsonNode document = MAPPER.readTree(statsJson);
		System.out.println(document.toPrettyString());
		// The data model travels inside the stats JSON, so it is bound back from its dataModel
		// member to hand to each driver with the template data.
		DataModel dataModel = MAPPER.convertValue(document.get("dataModel"), DataModel.class);
		for (JsonNode output : document.get("outputs")) {
			// observedByPredicted is driven twice, once for the source rows and once for the
			// dLineData rows.
			if (output.get("id").asText().equals("observedByPredicted")) {
				ViewDataDriver driver = new ObservedByPredicted();
				show(driver, output, dataModel, "{\"sourceId\":\"source\"}");
				show(driver, output, dataModel, "{\"sourceId\":\"dLineData\"}");
			} else if (output.get("id").asText().equals("PredictorImportance") && !output.get("json").isNull()) {
				ViewDataDriver driver = new PredictorImportance();
				show(driver, output, dataModel, "{\"sourceId\":\"source\"}");
				show(driver, output, dataModel,
						"{\"sourceId\":\"source\",\"interactions\":[{\"param\":{\"beginRowIndex\":1,\"endRowIndex\":2}}]}");
			}
		}
	}

	/**
	 * An existing file that cannot be read still throws; only a missing path becomes an absent
	 * input.
	 */
	static String read(String path) throws Exception {
		return Files.exists(Path.of(path)) ? Files.readString(Path.of(path)) : null;
	}

	/** Hands the driver the output's template data and the data model and processes the param, as the engine does. */
	static ViewDataDriver drive(ViewDataDriver driver, JsonNode output, DataModel dataModel, String param) throws Exception {
		// The template data must be set before processData runs, so each call resets it from the
		// same output.
		driver.setData(templateData(output), dataModel);
		JsonNode paramNode = MAPPER.readTree(param);
		// The driver gets the sourceId text and the whole param, converted to JSONObject, so
		// interactions arrive as engine types.
		driver.processData(paramNode.get("sourceId").asText(), toEngine(paramNode));
		return driver;
	}

	/** Drives the driver and prints its fields and rows. */
	static void show(ViewDataDriver driver, JsonNode output, DataModel dataModel, String param) throws Exception {
		drive(driver, output, dataModel, param);
		// Fields are written as JSON by the mapper, while rows are appended through their own
		// toString.
		System.out.println(driver.getClass().getSimpleName() + " " + param + "\nfields: "
				+ MAPPER.writeValueAsString(driver.getFields()) + "\nrows: " + driver.getRows());
	}

	/** The template data of an output, its values as JSONArray columns, as the engine hands it. */
	static TemplateDataSpec[] templateData(JsonNode output) {
		// Assumes output.json.templateData is an array; each entry's fields bind to
		// TemplateFieldSpec and its values become engine trees.
		JsonNode entries = output.get("json").get("templateData");
		TemplateDataSpec[] specs = new TemplateDataSpec[entries.size()];
		for (int i = 0; i < specs.length; i++) {
			specs[i] = new TemplateDataSpec();
			specs[i].fields = MAPPER.convertValue(entries.get(i).get("fields"), TemplateFieldSpec[].class);
			specs[i].values = toEngine(entries.get(i).get("values"));
		}
		return specs;
	}

	/** Converts JSON arrays to JSONArray, objects to JSONObject, at every depth. */
	static Object toEngine(JsonNode node) {
		// The recursion keeps nested containers as engine types at every depth; for example
		// {"param":{"beginRowIndex":1}} becomes a JSONObject holding a JSONObject holding 1.
		if (node.isArray()) {
			JSONArray array = new JSONArray();
			node.forEach(item -> array.add(toEngine(item)));
			return array;
		}
		if (node.isObject()) {
			JSONObject object = new JSONObject();
			node.fields().forEachRemaining(entry -> object.put(entry.getKey(), toEngine(entry.getValue())));
			return object;
		}
		// Scalars fall to Jackson's natural Object types: text to String, numbers to Integer,
		// Long, Double or BigInteger, booleans to Boolean, and JSON null to null.
		return MAPPER.convertValue(node, Object.class);
	}
}
