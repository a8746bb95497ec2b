package gov.va.med.cds.ars;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * JAXWS definition for the ARS service.
 *
 */
@Remote
@WebService
@SOAPBinding(style= SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
public interface AggregateReportingServiceInterface {

	
	/**
	 * Gets a signal that the service is available.
	 * @return
	 */
	@WebMethod
	public boolean isAlive();
	
	/**
	 * Implements processor specific report filter (RF) to the processor
	 * agnostic report filter (HTRF) transform and calls the aggregate
	 * data service read operation.
	 * 
	 * @param reportRequest
	 * @param reportId
	 * @param clientId
	 * @param requestId 
	 * @return An HT Response object which contains the report data.
	 */
	@WebMethod(operationName="readAggregateData")
	public String readAggregateData(
			@WebParam(name="reportRequest") String reportRequest,
			@WebParam(name="reportId") String reportId,
			@WebParam(name="clientId") String clientId,
			@WebParam(name="requestId") String requestId);
}
