/*
 * A kind of RequestProcessingException for input that fails checks; each constructor only forwards
 * its error code, cause and message values to its parent.
 */
package gov.va.med.cds.ars.exception;

import gov.va.med.cds.exception.ErrorCodeEnum;

public class ValidationException extends RequestProcessingException
{
	private static final long serialVersionUID = 8461337765463273051L;

	public ValidationException(ErrorCodeEnum errorCodeName)
	{
		super(errorCodeName);
	}

	public ValidationException(ErrorCodeEnum errorCodeName, String... messages)
	{
		super(errorCodeName, messages);
	}
	
	public ValidationException(ErrorCodeEnum errorCode, Throwable cause, String... customMsg)
	{
		super(errorCode, cause, customMsg);
	}
}
