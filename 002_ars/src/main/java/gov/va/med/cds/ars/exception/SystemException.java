/*
 * Error-coded failure of the service itself, passing each error code, cause and message values
 * straight to the shared base exception; InitializationException builds on it.
 */
package gov.va.med.cds.ars.exception;

import gov.va.med.cds.exception.AbstractCdsBaseException;
import gov.va.med.cds.exception.ErrorCodeEnum;

public class SystemException extends AbstractCdsBaseException
{
	private static final long serialVersionUID = -2421073329915737478L;

	public SystemException(ErrorCodeEnum errorCodeName, String... customMsg)
	{
		super(errorCodeName, customMsg);
	}
	
	
	/**
	 * Used where a cause exists but no message values are needed.
	 */
	public SystemException(ErrorCodeEnum errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}

	
	public SystemException(ErrorCodeEnum errorCode, Throwable cause, String... customMsg)
	{
		super(errorCode, cause, customMsg);
	}


	public SystemException(ErrorCodeEnum errorCodeName) 
	{
		super(errorCodeName);
	}
}
