package gov.va.med.cds.exceptionframework;

import java.util.List;

/**
 * Writes the exceptions recorded by an exception handler.
 */
public interface ExceptionLoggerInterface
{
	/**
	 * Logs every recorded exception of one flow at the given severity.
	 */
	public void log(List<ExceptionInfo> exceptionInfoList, LoggingSeverity loggingSeverity, String entryPoint, String requestId, String applicationName);

	/**
	 * Logs one exception with a message that says why it is logged.
	 */
	public void log(ExceptionInfo exceptionInfo, String message, String entryPoint, String requestId, String applicationName);
}
