/*
 * Base for errors met while handling a request, carrying an error code from ErrorCodeEnum plus
 * optional message values and cause.
 */
package gov.va.med.cds.ars.exception;

import gov.va.med.cds.exception.AbstractCdsBaseException;
import gov.va.med.cds.exception.ErrorCodeEnum;

public class RequestProcessingException extends AbstractCdsBaseException
{
	private static final long serialVersionUID = 1L;

	public RequestProcessingException(ErrorCodeEnum errorCodeName)
	{
		super(errorCodeName);
	}


	/**
	 * The messages go to the base class; BaseExceptionHandler later formats them into the code's
	 * client message.
	 */
	public RequestProcessingException(ErrorCodeEnum errorCodeName, String... messages)
	{
		super(errorCodeName, messages);
	}


	public RequestProcessingException(ErrorCodeEnum errorCode, Throwable cause, String... customMsg)
	{
		super(errorCode, cause, customMsg);
	}
}
