/*
 * A request goes through a blank check, a schema-validated unmarshal into HTReportFilterType and a
 * re-marshal to filter text, then passes to the aggregate data service, whose string is returned
 * as it is. Each call gets a fresh UUID that keys its records in the exception handler. The
 * finally block clears those records. errorResponse reads them before the clear, because a return
 * expression is evaluated before finally runs.
 */
package gov.va.med.cds.ars;

import gov.va.med.cds.ads.AggregateDataServiceInterface;
import gov.va.med.cds.ars.exception.ValidationException;
import gov.va.med.cds.ars.exceptionframework.ExceptionHandlerInterface;
import gov.va.med.cds.ars.filter.ReportFilterUnmarshallerInterface;
import gov.va.med.cds.ars.jaxb.JaxbHelper;
import gov.va.med.cds.ars.requestresponse.generated.HTReportFilterType;
import gov.va.med.cds.exception.ErrorCodeEnum;
import gov.va.med.cds.exceptionframework.ExceptionInfo;

import java.io.StringWriter;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The ARS service that the JAX-WS runtime calls. Every failure goes through the exception handler
 * under an identifier of its own for the call: what the handler rethrows reaches the caller as a
 * SOAP fault, what it only records is answered as an HT response that lists the client messages.
 */
@WebService(endpointInterface = "gov.va.med.cds.ars.AggregateReportingServiceInterface",
		serviceName = "AggregateReportingService")
public class AggregateReportingService implements AggregateReportingServiceInterface {

	/** The HT report filter schema, at the classpath root. */
	static final String SCHEMA_LOCATION = "classpath:HTReportFilter.xsd";
	/**
	 * These two names go to the handler with every failure and appear in the line that
	 * ExceptionLogger writes.
	 */
	private static final String ENTRY_POINT = "AggregateReportingService.readAggregateData";
	private static final String APPLICATION_NAME = "ARS";
	/**
	 * The prefix and namespace of the error response; the tests expect exactly <report:htResponse
	 * xmlns:report="Report">.
	 */
	private static final String REPORT_URI = "Report";
	private static final String REPORT_PREFIX = "report";

	private final ReportFilterUnmarshallerInterface reportFilterUnmarshaller;
	private final JaxbHelper jaxbHelper;
	private final AggregateDataServiceInterface aggregateDataService;
	private final ExceptionHandlerInterface exceptionHandler;

	public AggregateReportingService(ReportFilterUnmarshallerInterface reportFilterUnmarshaller, JaxbHelper jaxbHelper,
			AggregateDataServiceInterface aggregateDataService, ExceptionHandlerInterface exceptionHandler) {
		this.reportFilterUnmarshaller = reportFilterUnmarshaller;
		this.jaxbHelper = jaxbHelper;
		this.aggregateDataService = aggregateDataService;
		this.exceptionHandler = exceptionHandler;
	}

	@Override
	public boolean isAlive() {
		return true;
	}

	@Override
	public String readAggregateData(String reportRequest, String reportId, String clientId, String requestId) {
		// A random identifier keys the handler's records instead of requestId, so two calls that
		// share a requestId keep their errors apart.
		String uniqueIdentifier = UUID.randomUUID().toString();
		try {
			// A null, empty or whitespace-only request gives ARS_REPORT_REQUEST_MISSING at ERROR
			// severity, which the handler records without rethrowing, so the caller gets the error
			// response.
			if (reportRequest == null || reportRequest.trim().isEmpty()) {
				throw new ValidationException(ErrorCodeEnum.ARS_REPORT_REQUEST_MISSING);
			}
			HTReportFilterType htReportFilter = reportFilterUnmarshaller.unMarshalReportFilter(reportRequest, SCHEMA_LOCATION);
			// Re-marshalling against the same schema means the data service receives XML built
			// from the validated object rather than the caller's raw text.
			String htrf = jaxbHelper.marshal(htReportFilter, SCHEMA_LOCATION);
			return aggregateDataService.readAggregateData(htrf, reportId, clientId, requestId);
		} catch (Exception e) {
			// Checked exceptions are wrapped because handleException takes a RuntimeException.
			// When the handler rethrows, the exception leaves this method and JAX-WS turns it into
			// a SOAP fault. The return below runs only when the handler returns normally.
			exceptionHandler.handleException(e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e),
					ENTRY_POINT, requestId, uniqueIdentifier, APPLICATION_NAME);
			return errorResponse(uniqueIdentifier);
		} finally {
			// Runs after the return value, including errorResponse, has been computed, and also
			// when the handler rethrows.
			exceptionHandler.clear(uniqueIdentifier);
		}
	}

	/**
	 * Writes one report:error element per recorded exception, in the order they were recorded;
	 * with no records only the root element is written. A blank request gives a single error
	 * carrying the missing-request message.
	 */
	private String errorResponse(String uniqueIdentifier) {
		try {
			StringWriter out = new StringWriter();
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
			// Writing a prefixed start element does not declare the namespace; writeNamespace adds
			// the xmlns:report attribute that the response needs.
			xml.writeStartElement(REPORT_PREFIX, "htResponse", REPORT_URI);
			xml.writeNamespace(REPORT_PREFIX, REPORT_URI);
			for (ExceptionInfo exceptionInfo : exceptionHandler.getExceptionInfoList(uniqueIdentifier)) {
				xml.writeStartElement(REPORT_PREFIX, "error", REPORT_URI);
				xml.writeCharacters(exceptionInfo.getClientMessage());
				xml.writeEndElement();
			}
			// writeEndDocument closes every element still open, including the root.
			xml.writeEndDocument();
			xml.close();
			return out.toString();
		} catch (XMLStreamException e) {
			// Rethrown unchecked because readAggregateData declares no checked exceptions.
			throw new IllegalStateException(e);
		}
	}
}
