package gov.va.med.cds.exceptionframework;

import java.util.logging.Level;

/**
 * Severity of an error code. Only FATAL makes the exception handler rethrow; each severity
 * names the java.util.logging level its records are written at.
 */
public enum LoggingSeverity
{
	FATAL(Level.SEVERE),
	ERROR(Level.SEVERE);

	private final Level level;

	private LoggingSeverity(Level level)
	{
		this.level = level;
	}

	public Level getLevel()
	{
		return level;
	}
}
