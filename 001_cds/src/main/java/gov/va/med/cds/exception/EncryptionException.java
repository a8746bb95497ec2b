package gov.va.med.cds.exception;

/**
 * Thrown by CipherUtilities when a key, keystore, encryption or decryption step fails.
 */
public class EncryptionException extends AbstractCdsBaseException
{
	private static final long serialVersionUID = 1L;

	public EncryptionException(ErrorCodeEnum errorCode)
	{
		super(errorCode);
	}

	public EncryptionException(ErrorCodeEnum errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}
}
