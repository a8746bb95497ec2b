package gov.va.med.cds.ars.exceptionframework;

import gov.va.med.cds.exceptionframework.ExceptionInfo;

import java.util.List;

/**
 * Exception records are grouped by uniqueIdentifier. In BaseExceptionHandler they persist until
 * clear() is called, so each flow should clear its identifier once it has read the results.
 */
public interface ExceptionHandlerInterface
{
	/**
	 * Exposes the main chain of exception handling. Records ExceptionInfo objects for the
	 * exceptions that occured under the given uniqueIdentifier.
	 * @param exception The thrown exception.
	 * @param uniqueIdentifier To uniquely identify the flow of execution.
	 * @param entryPoint A String representing the entry point of execution.
	 * @param requestId A unique id identifying the request.
	 * @param applicationName
	 */
	public void handleException(RuntimeException exception, String entryPoint, String  requestId, String uniqueIdentifier, String applicationName);
	
	/**
	 * Getter for the ExceptionInfo that was collect for a respective uniqueIdentifier
	 * during a full run of a service.
	 * @param uniqueIdentifier
	 * @return
	 */
	public List<ExceptionInfo> getExceptionInfoList(String uniqueIdentifier);
	
	/**
	 * Command to remove ExceptionInfo objectList for a specific uniqueIdentifier.
	 * @param uniqueIdentifier
	 */
	public void clear(String uniqueIdentifier);
	
	/**
	 * Returns 'true' if there are errors associated with the request/session
	 * @param uniqueIdentifier
	 * @return
	 */
	public boolean hasErrors(String uniqueIdentifier);
}
