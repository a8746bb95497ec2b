/*
 * Records and logs exceptions per flow of execution, keyed by a caller-supplied unique identifier.
 * handleException sorts each exception. Error-coded ones with a mapped code are formatted, added
 * to that identifier's list, sent to every logger the code names and then to the guaranteed
 * logger, and rethrown only when FATAL. Unmapped coded ones and all other runtime exceptions are
 * logged to the guaranteed logger and always rethrown. Entries build up across calls until clear
 * removes them, hasErrors reports whether any exist, and the guaranteed logger must be set before
 * handleException runs.
 */
package gov.va.med.cds.ars.exceptionframework;

import gov.va.med.cds.ars.exception.InitializationException;
import gov.va.med.cds.exception.AbstractCdsBaseException;
import gov.va.med.cds.exception.ErrorCodeEnum;
import gov.va.med.cds.exceptionframework.ExceptionInfo;
import gov.va.med.cds.exceptionframework.ExceptionLoggerInterface;
import gov.va.med.cds.exceptionframework.ExceptionUtil;
import gov.va.med.cds.exceptionframework.LoggingSeverity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseExceptionHandler implements ExceptionHandlerInterface
{
	/**
	 * Must be set via setGuaranteedLogger before use; handleException throws
	 * InitializationException while it is null.
	 */
	private ExceptionLoggerInterface guaranteedLogger = null;
	
	/**
	 * Maps each unique identifier to the ExceptionInfo entries gathered for it; access goes
	 * through the synchronized methods getExceptionInfoList and clear.
	 */
	private Map<String, List<ExceptionInfo>> exceptionInfoListMap = new HashMap<String, List<ExceptionInfo>>();

	
	private void handleArsException(AbstractCdsBaseException businessException, String entryPoint, String requestId, String uniqueIdentifier, String applicationName)
	{
		ErrorCodeEnum errorCodeEnum = businessException.getErrorCode();
		String clientMessage = null;
		
		// When the code is mapped, the exception is rethrown only for FATAL severity; for any
		// other severity the method returns normally, so the caller carries on and hasErrors for
		// that identifier becomes true.
		if (errorCodeEnum != null)
		{
			clientMessage = ExceptionUtil.formatMessage(
					errorCodeEnum.getClientMessage(), businessException.getCustomMsgValues());
		
			// The entry is stored before any logger runs, so every logger below receives it within
			// the identifier's full list.
			populateExceptionInfo(uniqueIdentifier, businessException, clientMessage, errorCodeEnum, errorCodeEnum.getLoggingSeverity());
		
			// A logger that throws does not stop the loop: the failure is noted through the
			// guaranteed logger, with a second entry added to the same list, and the next logger
			// still runs.
			for (ExceptionLoggerInterface logger : errorCodeEnum.getLoggers())
			{
				try
				{
					logger.log(getExceptionInfoList(uniqueIdentifier), errorCodeEnum.getLoggingSeverity(), entryPoint, requestId, applicationName);
				} 
				catch (RuntimeException e) 
				{
					// If exception occurs during primary logging, then also add the guaranteed logging.
					// Use same uniqueIdentifier for both logging framework.
					getGuaranteedLogger().log(
							populateExceptionInfo(uniqueIdentifier, businessException, "RuntimeException"),
							"logger " + logger + "not configured.", entryPoint, requestId, applicationName);
				}
			}
			// Log to guaranteed logger
			getGuaranteedLogger().log(getExceptionInfoList(uniqueIdentifier), errorCodeEnum.getLoggingSeverity(), entryPoint, requestId, applicationName);
			
			// If fatal, rethrow the exception.
			if (errorCodeEnum.getLoggingSeverity() == LoggingSeverity.FATAL)
				throw businessException;
		}
		else
		{
			// Without an error code there is no client message template, so the class name is used
			// as the message and the exception is always rethrown after guaranteed logging.
			clientMessage = "Exception not mapped: " + businessException.getClass().getName();
			
			// Log to guaranteed logger
			getGuaranteedLogger().log(
					populateExceptionInfo(uniqueIdentifier, businessException, clientMessage),
					clientMessage, entryPoint, requestId, applicationName);
			
			throw businessException;
		}
	}

	/**
	 * Builds an entry with error code and severity, appends it to the identifier's list and
	 * returns it so it can be logged at once.
	 */
	private ExceptionInfo populateExceptionInfo(String uniqueIdentifier, Throwable businessException,
			String clientMessage, ErrorCodeEnum errorCode, LoggingSeverity loggingSeverity) 
	{
		ExceptionInfo exceptionInfo = new ExceptionInfo();
		exceptionInfo.setClientMessage(clientMessage);
		exceptionInfo.setErrorCode(errorCode);
		exceptionInfo.setException(businessException);
		exceptionInfo.setExceptionMessage(businessException.getMessage());
		exceptionInfo.setLoggingSeverity(loggingSeverity);
		
		getExceptionInfoList(uniqueIdentifier).add(exceptionInfo);
		
		return exceptionInfo;
	}
	
	
	/**
	 * Lighter entry holding only the message and the exception, used where no error code applies,
	 * such as an unmapped code or a logger failure.
	 */
	private ExceptionInfo populateExceptionInfo(String uniqueIdentifier, RuntimeException runtimeException, String clientMessage)
	{
		ExceptionInfo exceptionInfo = new ExceptionInfo();
		exceptionInfo.setClientMessage(clientMessage);
		exceptionInfo.setRuntimeException(runtimeException);
		
		getExceptionInfoList(uniqueIdentifier).add(exceptionInfo);
		
		return exceptionInfo;
	}

	/**
	 * Callers that catch the rethrown exception still find its entry in getExceptionInfoList under
	 * the same identifier.
	 */
	@Override
	public void handleException(RuntimeException exception, String entryPoint, String requestId,  String uniqueIdentifier,
 String applicationName)
	{
		// If guaranteed logger was not configured then this implementation is fatally wrong.
		if (getGuaranteedLogger() == null)
			throw new InitializationException(ErrorCodeEnum.GUARANTEED_LOGGER_NOT_CONFIGURED_AND_NULL);

		// First deal with business exceptions
		if (exception instanceof AbstractCdsBaseException)
		{
			handleArsException((AbstractCdsBaseException)exception, entryPoint, requestId,uniqueIdentifier, applicationName);
		} 
		else 
		{
		  // Exceptions outside the error-code hierarchy are recorded with ROOT_CAUSE_MSG at ERROR
		  // severity, logged only to the guaranteed logger, then rethrown unchanged.
		  String clientMessage = "Runtime exception occured: " + exception.getClass().getName();
			ExceptionInfo exp = populateExceptionInfo(uniqueIdentifier, exception, clientMessage, 
					ErrorCodeEnum.ROOT_CAUSE_MSG, LoggingSeverity.ERROR);

			getGuaranteedLogger().log(exp, clientMessage, entryPoint, requestId, applicationName);

			throw exception;
		}
	}

	/**
	 * Until this is called, the entries for the identifier stay in the map and are seen by any
	 * later call using the same identifier.
	 */
	@Override
	public synchronized void clear(String uniqueIdentifier)
	{
		if (exceptionInfoListMap.containsKey(uniqueIdentifier))
			exceptionInfoListMap.remove(uniqueIdentifier);
	}

	public ExceptionLoggerInterface getGuaranteedLogger()
	{
		return guaranteedLogger;
	}

	public void setGuaranteedLogger(
			ExceptionLoggerInterface guaranteedLogger)
	{
		this.guaranteedLogger = guaranteedLogger;
	}

	/**
	 * Creates and stores an empty list on first use, so a lookup never returns null; the stored
	 * list itself is returned, so additions by callers land in the map.
	 */
	@Override
	public synchronized List<ExceptionInfo> getExceptionInfoList(String uniqueIdentifier) 
	{
		if (!exceptionInfoListMap.containsKey(uniqueIdentifier))
		{
			exceptionInfoListMap.put(uniqueIdentifier, new ArrayList<ExceptionInfo>());
		}
		return exceptionInfoListMap.get(uniqueIdentifier);
	}

	
	/**
	 * Also registers an empty list for an unseen identifier, as a side effect of
	 * getExceptionInfoList.
	 */
	@Override
	public boolean hasErrors(String uniqueIdentifier) {
		return getExceptionInfoList(uniqueIdentifier).size() > 0;
	}
}
