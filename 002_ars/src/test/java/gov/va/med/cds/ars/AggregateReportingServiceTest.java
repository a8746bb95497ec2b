/*
 * End-to-end tests over SOAP. The server starts once on a free port, a JAX-WS client is built from
 * the published WSDL, and requests based on a filter file are checked for the report text, the
 * in-band error response and the SOAP fault.
 */
package gov.va.med.cds.ars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.cds.util.StreamUtil;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPFaultException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.FileSystemResource;

public class AggregateReportingServiceTest {

	private static AggregateReportingServiceInterface client;
	private static String dmpFilter;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 has the operating system choose a free port; the socket is closed so the service
		// can bind it, and ArsServer.start reads the ars.url system property set here.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("ars.url", "http://localhost:" + socket.getLocalPort() + "/ars");
		}
		String url = ArsServer.start();
		// The QName has to match the serviceName of the @WebService annotation and the default
		// target namespace that JAX-WS derives from the package gov.va.med.cds.ars.
		client = Service.create(new URL(url + "?wsdl"), new QName("http://ars.cds.med.va.gov/", "AggregateReportingService"))
				.getPort(AggregateReportingServiceInterface.class);
		dmpFilter = StreamUtil.resourceToString(new FileSystemResource("src/test/resources/filters/DMPFilter"));
	}

	@Test
	public void isAliveOverSoap() {
		assertTrue(client.isAlive());
	}

	@Test
	public void readAggregateDataReportsTheFilteredRecords() {
		String report = client.readAggregateData(dmpFilter, "R1", "C1", "Q1");

		// The report has to begin with the echoed reportId; the later checks expect two January
		// records totalling 82 assigned and 66 completed surveys.
		assertTrue(report, report.startsWith("<report:htResponse xmlns:report=\"Report\"><report:reportId>R1</report:reportId>"));
		assertTrue(report, report.contains("<report:vendorNumber>1001</report:vendorNumber>"));
		assertTrue(report, report.contains("<report:recordCount>2</report:recordCount>"
				+ "<report:surveysAssigned>82</report:surveysAssigned><report:surveysCompleted>66</report:surveysCompleted>"));

		// Narrowing both filter dates to February by text replacement has to select one record
		// with 41 assigned surveys.
		String february = client.readAggregateData(dmpFilter.replace("2026-01-01", "2026-02-01").replace("2026-01-31", "2026-02-28"), "R2", "C1", "Q2");
		assertTrue(february, february.contains("<report:recordCount>1</report:recordCount><report:surveysAssigned>41</report:surveysAssigned>"));
	}

	@Test
	public void emptyRequestIsAnsweredWithItsMessage() {
		// The blank request is caught by the service's own check, recorded at ERROR severity and
		// answered in the response rather than faulted, so the reply is exactly one error element.
		assertEquals("<report:htResponse xmlns:report=\"Report\"><report:error>"
				+ "The reportRequest is missing: send an HT report filter.</report:error></report:htResponse>",
				client.readAggregateData(" ", "R1", "C1", "Q1"));
	}

	@Test
	public void filterThatFailsTheSchemaIsASoapFault() {
		try {
			// "January" breaks the schema's date type, and the fault has to carry
			// ArsMarshalException's message with the deepest cause, which means the handler
			// rethrows it.
			client.readAggregateData(dmpFilter.replace("2026-01-31", "January"), "R1", "C1", "Q1");
			fail("an invalid filter must fail");
		} catch (SOAPFaultException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(
					"The report filter is not valid: cvc-datatype-valid.1.2.1: 'January' is not a valid value for 'date'."));
		}
	}
}
