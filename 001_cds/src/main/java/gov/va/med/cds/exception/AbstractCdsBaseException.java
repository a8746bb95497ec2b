package gov.va.med.cds.exception;

import gov.va.med.cds.exceptionframework.ExceptionUtil;

/**
 * Unchecked base of the CDS exceptions. It carries an error code and the custom values that fill
 * the placeholders of that code's client message; the filled message is the exception's message.
 */
public abstract class AbstractCdsBaseException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	private final ErrorCodeEnum errorCode;
	private final String[] customMsgValues;

	public AbstractCdsBaseException(ErrorCodeEnum errorCode)
	{
		this(errorCode, null, new String[0]);
	}

	public AbstractCdsBaseException(ErrorCodeEnum errorCode, String... customMsgValues)
	{
		this(errorCode, null, customMsgValues);
	}

	public AbstractCdsBaseException(ErrorCodeEnum errorCode, Throwable cause)
	{
		this(errorCode, cause, new String[0]);
	}

	public AbstractCdsBaseException(ErrorCodeEnum errorCode, Throwable cause, String... customMsgValues)
	{
		super(errorCode == null ? null : ExceptionUtil.formatMessage(errorCode.getClientMessage(), customMsgValues), cause);
		this.errorCode = errorCode;
		this.customMsgValues = customMsgValues;
	}

	public ErrorCodeEnum getErrorCode()
	{
		return errorCode;
	}

	public String[] getCustomMsgValues()
	{
		return customMsgValues;
	}
}
