/*
 * Checks PooledJaxbHelper by unmarshalling the DMP filter file into HTReportFilterType and
 * marshalling it back, passing either the schema location or null to skip validation. The tests
 * check the namespace prefixes on the output, schema rejection in both directions, that repeated
 * refusals leave the helper usable, and the output of main. JUnit makes a new instance for each
 * test, so each test gets its own helper.
 */
package gov.va.med.cds.ars.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.cds.ars.requestresponse.generated.HTReportFilterType;
import gov.va.med.cds.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.core.io.FileSystemResource;

public class PooledJaxbHelperTest {

	private static final String SCHEMA = "classpath:HTReportFilter.xsd";

	private final PooledJaxbHelper helper = new PooledJaxbHelper();

	/**
	 * The path is relative, so FileSystemResource resolves it against the working directory and
	 * the tests must run from the module root; each call reads the file afresh.
	 */
	private static String filter() throws Exception {
		return StreamUtil.resourceToString(new FileSystemResource("src/test/resources/filters/DMPFilter"));
	}

	@Test
	public void roundTripsWithAndWithoutSchemaUnderTheMappersPrefixes() throws Exception {
		// A null schema turns validation off, which is why the invalid date in the next test still
		// unmarshals and marshals without one.
		for (String schema : new String[] { SCHEMA, null }) {
			String xml = helper.marshal(helper.unmarshal(filter(), HTReportFilterType.class, schema), schema);

			// This is an exact substring match, so it depends on the prefixes the helper maps and
			// on the order of the three namespace declarations.
			assertTrue(xml, xml.contains("<htFilter:htReportFilter xmlns:reportFilter=\"ReportFilter\""
					+ " xmlns:report=\"Report\" xmlns:htFilter=\"HTReportFilter\">"));
			assertTrue(xml, xml.contains("<vendor><number>1001</number><name>DMP</name></vendor>"
					+ "<startDate><literal>2026-01-01</literal></startDate><endDate><literal>2026-01-31</literal></endDate>"));
		}
	}

	@Test
	public void schemaRejectsAnInvalidFilterBothWays() throws Exception {
		// "January" is not a valid date, so only calls given the schema refuse it.
		String invalid = filter().replace("2026-01-31", "January");
		assertRejected(() -> helper.unmarshal(invalid, HTReportFilterType.class, SCHEMA));

		HTReportFilterType unchecked = helper.unmarshal(invalid, HTReportFilterType.class, null);
		assertTrue(helper.marshal(unchecked, null).contains("<literal>January</literal>"));
		// Marshalling validates too when a schema is given, so an invalid object read without the
		// schema is refused on the way out.
		assertRejected(() -> helper.marshal(unchecked, SCHEMA));
	}

	/**
	 * Nine refused parses in a row are followed by a valid one; if refused calls left the pool
	 * unable to serve, that last call could wait, and the timeout turns such a wait into a
	 * failure.
	 */
	@Test(timeout = 20000)
	public void aDocumentRefusedAtItsStartLeavesThePoolUsable() throws Exception {
		// Dropping the version attribute makes the XML declaration itself malformed, so the parser
		// stops at the document's start.
		String noVersion = filter().replace("version=\"1.0\" ", "");
		for (int i = 0; i < 9; i++) {
			try {
				helper.unmarshal(noVersion, HTReportFilterType.class, SCHEMA);
				fail("a declaration without a version must be refused");
			} catch (Exception e) {
				assertTrue(e.getMessage(), e.getMessage().contains("expected keyword 'version'"));
			}
		}
		assertNotNull(helper.unmarshal(filter(), HTReportFilterType.class, SCHEMA));
	}

	/**
	 * Unlike Runnable or Supplier, this lets the lambdas throw checked exceptions.
	 */
	private interface Call {
		Object run() throws Exception;
	}

	private static void assertRejected(Call call) throws Exception {
		try {
			call.run();
			fail("the schema must reject the filter");
		} catch (RuntimeException e) {
			// The schema message is expected two causes deep: the RuntimeException wraps a cause
			// whose own cause carries the validation text.
			assertTrue(String.valueOf(e.getCause()), String.valueOf(e.getCause().getCause()).contains("'January' is not a valid value for 'date'"));
		}
	}

	@Test
	public void mainPrintsTheDmpFilterRoundTrip() throws Exception {
		// The original stream is restored in finally, so later tests print normally even if main
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			PooledJaxbHelper.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// main must print "XML: " followed by the schema-free round trip of the same filter; trim
		// removes the line ending that println adds.
		assertEquals("XML: " + helper.marshal(helper.unmarshal(filter(), HTReportFilterType.class, null), null),
				printed.toString().trim());
	}
}
