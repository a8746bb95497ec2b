/*
 * Unchecked error raised when the service is not set up correctly, as when BaseExceptionHandler
 * finds no guaranteed logger set.
 */
package gov.va.med.cds.ars.exception;

import gov.va.med.cds.exception.ErrorCodeEnum;

public class InitializationException extends SystemException
{
	private static final long serialVersionUID = -1452036925104256325L;

	/**
	 * Every constructor hands its arguments unchanged to SystemException, keyed by the given error
	 * code.
	 */
	public InitializationException(ErrorCodeEnum errorCodeName, String... customMsg)
	{
		super(errorCodeName, customMsg);
	}
	
	
	public InitializationException(ErrorCodeEnum errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}

	
	public InitializationException(ErrorCodeEnum errorCode, Throwable cause, String... customMsg)
	{
		super(errorCode, cause, customMsg);
	}


	public InitializationException(ErrorCodeEnum errorCodeName) 
	{
		super(errorCodeName);
	}
}
