package gov.va.med.cds.exceptionframework;

/**
 * Helpers for exception messages.
 */
public class ExceptionUtil
{
	/**
	 * Replaces each placeholder {i} of the message with the i-th custom value.
	 */
	public static String formatMessage(String message, String... customMsgValues)
	{
		if (message == null || customMsgValues == null)
			return message;
		for (int i = 0; i < customMsgValues.length; i++)
		{
			message = message.replace("{" + i + "}", String.valueOf(customMsgValues[i]));
		}
		return message;
	}
}
