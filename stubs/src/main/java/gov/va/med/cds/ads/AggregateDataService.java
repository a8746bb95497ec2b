// Stand-in for the aggregate data service, an outside server that this project does not hold (see README).
package gov.va.med.cds.ads;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the aggregate data service, an outside server that this project calls but does not
 * hold. It selects the records of aggregate-data.csv that match the HT report filter's vendor and
 * date range (both ends included), and answers their count and totals as an HT response.
 */
public class AggregateDataService implements AggregateDataServiceInterface {

	private static final String DATA_FILE = "/aggregate-data.csv";
	private static final String REPORT_URI = "Report";
	private static final String REPORT_PREFIX = "report";

	@Override
	public String readAggregateData(String htReportFilter, String reportId, String clientId, String requestId) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document filter = factory.newDocumentBuilder().parse(new InputSource(new StringReader(htReportFilter)));
			String vendorNumber = text(filter, "vendorNumber");
			if (vendorNumber == null) {
				vendorNumber = text(filter, "number");
			}
			LocalDate start = LocalDate.parse(text(filter, "startDate"));
			LocalDate end = LocalDate.parse(text(filter, "endDate"));

			int recordCount = 0;
			long surveysAssigned = 0;
			long surveysCompleted = 0;
			try (BufferedReader data = new BufferedReader(new InputStreamReader(
					getClass().getResourceAsStream(DATA_FILE), StandardCharsets.UTF_8))) {
				data.readLine(); // the comment that names the columns
				for (String line = data.readLine(); line != null; line = data.readLine()) {
					String[] fields = line.split(",");
					LocalDate day = LocalDate.parse(fields[1]);
					if (fields[0].equals(vendorNumber) && !day.isBefore(start) && !day.isAfter(end)) {
						recordCount++;
						surveysAssigned += Long.parseLong(fields[2]);
						surveysCompleted += Long.parseLong(fields[3]);
					}
				}
			}

			StringWriter out = new StringWriter();
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
			xml.writeStartElement(REPORT_PREFIX, "htResponse", REPORT_URI);
			xml.writeNamespace(REPORT_PREFIX, REPORT_URI);
			element(xml, "reportId", reportId);
			element(xml, "clientId", clientId);
			element(xml, "requestId", requestId);
			element(xml, "vendorNumber", vendorNumber);
			element(xml, "startDate", start);
			element(xml, "endDate", end);
			element(xml, "recordCount", recordCount);
			element(xml, "surveysAssigned", surveysAssigned);
			element(xml, "surveysCompleted", surveysCompleted);
			xml.writeEndDocument();
			xml.close();
			return out.toString();
		} catch (Exception e) {
			throw new IllegalArgumentException("The aggregate data could not be read: " + e.getMessage(), e);
		}
	}

	private static String text(Document document, String elementName) {
		NodeList nodes = document.getElementsByTagNameNS("*", elementName);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private static void element(XMLStreamWriter xml, String name, Object value) throws XMLStreamException {
		if (value != null) {
			xml.writeStartElement(REPORT_PREFIX, name, REPORT_URI);
			xml.writeCharacters(String.valueOf(value));
			xml.writeEndElement();
		}
	}
}
