/*
 * Both log methods end in write, which logs one line per record with the record's throwable
 * attached. The list form uses the severity's level and each record's client message. The single
 * form always logs at SEVERE with the message the caller passes.
 */
package gov.va.med.cds.exceptionframework;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes exception records to the java.util.logging logger named after this class.
 */
public class ExceptionLogger implements ExceptionLoggerInterface
{
	/**
	 * Every handler attached to this logger receives the records; BaseExceptionHandlerTest
	 * attaches a throwing handler here to make logging fail.
	 */
	private static final Logger LOGGER = Logger.getLogger(ExceptionLogger.class.getName());

	@Override
	public void log(List<ExceptionInfo> exceptionInfoList, LoggingSeverity loggingSeverity, String entryPoint, String requestId, String applicationName)
	{
		for (ExceptionInfo exceptionInfo : exceptionInfoList)
		{
			write(loggingSeverity.getLevel(), exceptionInfo, exceptionInfo.getClientMessage(), entryPoint, requestId, applicationName);
		}
	}

	@Override
	public void log(ExceptionInfo exceptionInfo, String message, String entryPoint, String requestId, String applicationName)
	{
		write(Level.SEVERE, exceptionInfo, message, entryPoint, requestId, applicationName);
	}

	private void write(Level level, ExceptionInfo exceptionInfo, String message, String entryPoint, String requestId, String applicationName)
	{
		Throwable thrown = exceptionInfo.getException() != null ? exceptionInfo.getException() : exceptionInfo.getRuntimeException();
		// With application "ARS", entry "entry", request "request" and code ENCRYPTION_EXCEPTION
		// the line reads "ARS entry request request [ENCRYPTION_EXCEPTION]: The encryption or
		// decryption failed."; a null code prints as null.
		LOGGER.log(level, String.format("%s %s request %s [%s]: %s", applicationName, entryPoint, requestId,
				exceptionInfo.getErrorCode(), message), thrown);
	}
}
