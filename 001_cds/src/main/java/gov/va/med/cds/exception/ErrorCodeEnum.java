/*
 * Each constant pairs a client message template with a logging severity. AbstractCdsBaseException
 * fills the template with its custom values to form its message, and the exception handler reads
 * the severity and the loggers through the getters.
 */
package gov.va.med.cds.exception;

import gov.va.med.cds.exceptionframework.ExceptionLogger;
import gov.va.med.cds.exceptionframework.ExceptionLoggerInterface;
import gov.va.med.cds.exceptionframework.LoggingSeverity;

import java.util.Collections;
import java.util.List;

/**
 * Error codes with their client messages ({0}, {1}... are filled with the exception's custom
 * values), their logging severity and the loggers that record them.
 */
public enum ErrorCodeEnum
{
	ENCRYPTION_EXCEPTION("The encryption or decryption failed.", LoggingSeverity.ERROR),
	ENCRYPTION_MISSING_KEYSTORE_PASSWORD_EXCEPTION("The keystore password is missing.", LoggingSeverity.FATAL),
	ENCRYPTION_MISSING_KEYSTORE_FILEPATH_EXCEPTION("The keystore file path is missing.", LoggingSeverity.FATAL),
	GUARANTEED_LOGGER_NOT_CONFIGURED_AND_NULL("The guaranteed exception logger is not configured.", LoggingSeverity.FATAL),
	/**
	 * ExceptionUtil.formatMessage replaces {0} with String.valueOf of the first custom value, so
	 * the custom value "boom" gives "Root cause: boom".
	 */
	ROOT_CAUSE_MSG("Root cause: {0}", LoggingSeverity.ERROR),
	ARS_REPORT_REQUEST_MISSING("The reportRequest is missing: send an HT report filter.", LoggingSeverity.ERROR);

	/**
	 * One list is shared by every constant, so getLoggers returns the same single ExceptionLogger
	 * for any code; a singleton list cannot be added to or changed.
	 */
	private static final List<ExceptionLoggerInterface> LOGGERS =
			Collections.<ExceptionLoggerInterface>singletonList(new ExceptionLogger());

	private final String clientMessage;
	private final LoggingSeverity loggingSeverity;

	private ErrorCodeEnum(String clientMessage, LoggingSeverity loggingSeverity)
	{
		this.clientMessage = clientMessage;
		this.loggingSeverity = loggingSeverity;
	}

	public String getClientMessage()
	{
		return clientMessage;
	}

	public LoggingSeverity getLoggingSeverity()
	{
		return loggingSeverity;
	}

	public List<ExceptionLoggerInterface> getLoggers()
	{
		return LOGGERS;
	}
}
