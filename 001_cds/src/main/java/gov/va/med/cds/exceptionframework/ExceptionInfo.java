/*
 * A mutable holder that the exception handler fills through setters and the
 * ExceptionLoggerInterface implementations read. Nothing is checked on the way in, so any field
 * stays null until it is set.
 */
package gov.va.med.cds.exceptionframework;

import gov.va.med.cds.exception.ErrorCodeEnum;

/**
 * One recorded exception: what the exception handler learned of it, for the loggers to write.
 */
public class ExceptionInfo
{
	/**
	 * The list form of ExceptionLogger.log writes this message, and AggregateReportingService puts
	 * it into each error element of its response.
	 */
	private String clientMessage;
	private ErrorCodeEnum errorCode;
	/**
	 * Both this field and runtimeException hold a throwable; ExceptionLogger.write attaches this
	 * one when it is set and falls back to runtimeException only when it is null.
	 */
	private Throwable exception;
	private String exceptionMessage;
	private LoggingSeverity loggingSeverity;
	private RuntimeException runtimeException;

	public String getClientMessage()
	{
		return clientMessage;
	}

	public void setClientMessage(String clientMessage)
	{
		this.clientMessage = clientMessage;
	}

	public ErrorCodeEnum getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(ErrorCodeEnum errorCode)
	{
		this.errorCode = errorCode;
	}

	public Throwable getException()
	{
		return exception;
	}

	public void setException(Throwable exception)
	{
		this.exception = exception;
	}

	public String getExceptionMessage()
	{
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage)
	{
		this.exceptionMessage = exceptionMessage;
	}

	public LoggingSeverity getLoggingSeverity()
	{
		return loggingSeverity;
	}

	public void setLoggingSeverity(LoggingSeverity loggingSeverity)
	{
		this.loggingSeverity = loggingSeverity;
	}

	public RuntimeException getRuntimeException()
	{
		return runtimeException;
	}

	public void setRuntimeException(RuntimeException runtimeException)
	{
		this.runtimeException = runtimeException;
	}
}
