/*
 * Specifies BaseExceptionHandler's behavior from outside: per-identifier records, what reaches the
 * guaranteed logger, which exceptions are rethrown, the fallback when a logger fails, and the
 * error when no guaranteed logger is set. A stub guaranteed logger stores one string per call in
 * guaranteed, so each test can read back the calls in order.
 */
package gov.va.med.cds.ars.exceptionframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.cds.ars.exception.InitializationException;
import gov.va.med.cds.ars.exception.ValidationException;
import gov.va.med.cds.exception.EncryptionException;
import gov.va.med.cds.exception.ErrorCodeEnum;
import gov.va.med.cds.exceptionframework.ExceptionInfo;
import gov.va.med.cds.exceptionframework.ExceptionLogger;
import gov.va.med.cds.exceptionframework.ExceptionLoggerInterface;
import gov.va.med.cds.exceptionframework.LoggingSeverity;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Before;
import org.junit.Test;

public class BaseExceptionHandlerTest {

	/** What the guaranteed logger was asked to log, one message a call. */
	private final List<String> guaranteed = new ArrayList<>();
	/**
	 * JUnit builds a new instance for each test method, so every test starts with a fresh handler
	 * and an empty list.
	 */
	private final BaseExceptionHandler handler = new BaseExceptionHandler();

	@Before
	public void setGuaranteedLogger() {
		handler.setGuaranteedLogger(new ExceptionLoggerInterface() {
			public void log(List<ExceptionInfo> infos, LoggingSeverity severity, String entryPoint, String requestId, String applicationName) {
				// The list form records the severity and the client message of the last info,
				// which is the one added by this call.
				guaranteed.add(severity + " " + infos.get(infos.size() - 1).getClientMessage());
			}

			public void log(ExceptionInfo info, String message, String entryPoint, String requestId, String applicationName) {
				guaranteed.add(message);
			}
		});
	}

	/**
	 * Returns null when the handler returned normally and the rethrown exception otherwise, so
	 * each test can assert which case happened.
	 */
	private RuntimeException handle(RuntimeException exception, String id) {
		try {
			handler.handleException(exception, "entry", "request", id, "ARS");
			return null;
		} catch (RuntimeException rethrown) {
			return rethrown;
		}
	}

	@Test
	public void recordsListsReportsAndClearsErrorsPerIdentifier() {
		assertFalse(handler.hasErrors("a"));

		// An ERROR code is recorded and not rethrown.
		assertSame(null, handle(new ValidationException(ErrorCodeEnum.ARS_REPORT_REQUEST_MISSING), "a"));
		handle(new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION), "a");

		// Both exceptions handled under identifier "a" build up in call order.
		assertEquals(2, handler.getExceptionInfoList("a").size());
		assertEquals(ErrorCodeEnum.ENCRYPTION_EXCEPTION, handler.getExceptionInfoList("a").get(1).getErrorCode());
		assertEquals("The encryption or decryption failed.", handler.getExceptionInfoList("a").get(1).getClientMessage());
		assertTrue(handler.hasErrors("a"));
		assertFalse(handler.hasErrors("b"));
		// The guaranteed logger is called once per handled exception, in the list form, with that
		// exception's severity.
		assertEquals("[ERROR The reportRequest is missing: send an HT report filter., ERROR The encryption or decryption failed.]",
				guaranteed.toString());

		// clear drops every record for the identifier; AggregateReportingService calls it after
		// each request.
		handler.clear("a");
		assertFalse(handler.hasErrors("a"));
	}

	@Test
	public void rethrowsFatalUnmappedAndOtherRuntimeExceptions() {
		// Three kinds of exception must be rethrown: one with a FATAL code, a CDS exception with a
		// null code, and a plain runtime exception.
		RuntimeException fatal = new EncryptionException(ErrorCodeEnum.ENCRYPTION_MISSING_KEYSTORE_PASSWORD_EXCEPTION);
		RuntimeException unmapped = new ValidationException(null);
		RuntimeException other = new IllegalStateException("boom");

		assertSame(fatal, handle(fatal, "f"));
		assertSame(unmapped, handle(unmapped, "u"));
		assertSame(other, handle(other, "o"));

		assertEquals(LoggingSeverity.FATAL, handler.getExceptionInfoList("f").get(0).getLoggingSeverity());
		// A runtime exception that is not a CDS exception is still recorded, under ROOT_CAUSE_MSG.
		assertEquals(ErrorCodeEnum.ROOT_CAUSE_MSG, handler.getExceptionInfoList("o").get(0).getErrorCode());
		// The FATAL exception goes through the list form, while the unmapped and the plain runtime
		// exceptions go through the single form with a message naming their class.
		assertEquals("[FATAL The keystore password is missing., "
				+ "Exception not mapped: gov.va.med.cds.ars.exception.ValidationException, "
				+ "Runtime exception occured: java.lang.IllegalStateException]", guaranteed.toString());
	}

	@Test
	public void failingLoggerFallsBackToTheGuaranteedLogger() {
		// This is the same logger that ExceptionLogger writes to, so a handler that throws here
		// makes ExceptionLogger.log throw.
		Logger julLogger = Logger.getLogger(ExceptionLogger.class.getName());
		Handler failing = new Handler() {
			public void publish(LogRecord record) {
				throw new IllegalStateException("log store down");
			}

			public void flush() {
			}

			public void close() {
			}
		};
		julLogger.addHandler(failing);
		// The failing handler is removed in finally because the logger is global and would
		// otherwise break other tests.
		try {
			assertSame(null, handle(new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION), "l"));
		} finally {
			julLogger.removeHandler(failing);
		}

		// The logging failure is recorded as a second info with client message "RuntimeException",
		// and the call still returns normally.
		assertEquals(2, handler.getExceptionInfoList("l").size());
		assertEquals("RuntimeException", handler.getExceptionInfoList("l").get(1).getClientMessage());
		// The first guaranteed call names the logger that failed by its default toString, and the
		// second logs the new record at ERROR.
		assertTrue(guaranteed.get(0), guaranteed.get(0).startsWith("logger gov.va.med.cds.exceptionframework.ExceptionLogger@"));
		assertEquals("ERROR RuntimeException", guaranteed.get(1));
	}

	@Test
	public void noGuaranteedLoggerIsAnInitializationException() {
		// With no guaranteed logger, handling throws InitializationException with
		// GUARANTEED_LOGGER_NOT_CONFIGURED_AND_NULL instead of the exception that was passed in.
		handler.setGuaranteedLogger(null);

		RuntimeException thrown = handle(new IllegalStateException("boom"), "n");

		assertTrue(thrown instanceof InitializationException);
		assertEquals(ErrorCodeEnum.GUARANTEED_LOGGER_NOT_CONFIGURED_AND_NULL, ((InitializationException) thrown).getErrorCode());
	}
}
