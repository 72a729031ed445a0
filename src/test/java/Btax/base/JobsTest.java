package Btax.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job case: each file under src/test/resources/jobs is a return. Its key run names the
 * entries, run in order through the start's runner; expect.FIELD=VALUE checks a field of the
 * written return (an empty VALUE means blank); error.FIELD=MESSAGE expects that error on FIELD;
 * noerror.FIELD=MESSAGE expects it not there.
 * Every other line is the return's input. -Djobs=TEXT runs only the files whose path holds TEXT.
 */
class JobsTest {

	@TempDir
	Path dir;

	@TestFactory
	Stream<DynamicTest> jobs() throws IOException {
		return Files.walk(Paths.get("src/test/resources/jobs")).filter(p -> p.toString().endsWith(".properties"))
				.filter(p -> p.toString().contains(System.getProperty("jobs", ""))).sorted()
				.map(p -> DynamicTest.dynamicTest(p.getFileName().toString(), () -> runCase(p)));
	}

	private void runCase(Path file) throws IOException {
		Properties job = new Properties();
		try (Reader in = new FileReader(file.toFile())) {
			job.load(in);
		}
		Properties input = new Properties();
		for (String key : job.stringPropertyNames())
			if (!key.equals("run") && !key.startsWith("expect.") && !key.startsWith("error.")
					&& !key.startsWith("noerror."))
				input.setProperty(key, job.getProperty(key));
		File returnFile = dir.resolve("return.properties").toFile();
		try (Writer out = new FileWriter(returnFile)) {
			input.store(out, null);
		}
		TaxReturnHashtable tr = new TaxReturnHashtable();
		tr.load(returnFile);
		List<calc.ReportLine> report = new ArrayList<calc.ReportLine>();
		for (String name : job.getProperty("run").trim().split("\\s+")) {
			List<calc.ReportLine> lines = BTaxApplet.run(tr, name);
			assertNotNull(lines, "no class: " + name);
			report.addAll(lines);
		}
		for (String key : job.stringPropertyNames()) {
			if (key.startsWith("expect."))
				assertEquals(job.getProperty(key), tr.getField(key.substring(7)), key);
			if (key.startsWith("error.")) {
				String field = key.substring(6);
				assertTrue(report.stream().anyMatch(l -> l.kind() == calc.Kind.ERROR && field.equals(l.field())
						&& job.getProperty(key).equals(l.text())), "expected error on " + field + ": " + job.getProperty(key));
			}
			if (key.startsWith("noerror.")) {
				String field = key.substring(8);
				assertTrue(report.stream().noneMatch(l -> l.kind() == calc.Kind.ERROR && field.equals(l.field())
						&& job.getProperty(key).equals(l.text())), "unexpected error on " + field + ": " + job.getProperty(key));
			}
		}
	}
}
