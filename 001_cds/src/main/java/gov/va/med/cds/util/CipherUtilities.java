package gov.va.med.cds.util;

import gov.va.med.cds.exception.EncryptionException;
import gov.va.med.cds.exception.ErrorCodeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 *  Helper class for running encryption of entities.
 */
public class CipherUtilities {
	
	
	public static final String ENCRYPTED_PREFIX = "{AES}";
	
	private static final String ENCRYPTION_ALGORITHM = "AES";
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final SecureRandom random = new SecureRandom();
	// Length of the random IV that the CBC overloads not given an IV place in front of each ciphertext.
	private static final int IV_LENGTH = 16;
	
	/**
	 * Generates a secret AES encrytion key.
	 * @return SecretKey
	 */
	public static SecretKey generateKey() {

		KeyGenerator kgen = null;
		try {
			kgen = KeyGenerator.getInstance(ENCRYPTION_ALGORITHM);
			kgen.init(128);
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_MISSING_KEYSTORE_FILEPATH_EXCEPTION);
		}

		return kgen.generateKey();
	}

	/**
	 * Generates a secret key spec for use by AES encryption and decryption.
	 * @return SecretKeySpec
	 */
	public static SecretKeySpec generateKeySpec() {

		SecretKey skey = generateKey();
		byte[] raw = skey.getEncoded();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, ENCRYPTION_ALGORITHM);

		return skeySpec;
	}

	/**
	 * Generates a secret key spec for use by AES encryption and decryption.
	 * @param aSecretKey
	 * @return SecretKeySpec
	 */
	public static SecretKeySpec generateKeySpec(SecretKey aSecretKey) {

		byte[] raw = aSecretKey.getEncoded();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, ENCRYPTION_ALGORITHM);

		return skeySpec;
	}

	/**
	 * Obtains a KeyStore instance, obtains a Secret Key from the KeyStore and returns an AES secret key.
	 * If not secret key entry exists an attempt is made to add on to store in
	 * @param aKeyStoreFileLocation, aKeyStorePassword
	 * @return SecretKeySpec
	 * @throws IOException
	 */
	public static SecretKeySpec configureKeyStore(String aKeyStoreFileLocation,	String aKeyStorePassword) throws IOException {

		FileInputStream fileInStream = null;
		KeyStore kstore = null;

		if (aKeyStorePassword == null) {
			// Password required
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_MISSING_KEYSTORE_PASSWORD_EXCEPTION);
		}

		if (aKeyStoreFileLocation == null) {
			// Keystore file path required
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_MISSING_KEYSTORE_FILEPATH_EXCEPTION);
		}

		try {

			kstore = KeyStore.getInstance("JCEKS");

			// Get password of file-based keystore
			char[] password = aKeyStorePassword.toCharArray();

			fileInStream = new FileInputStream(aKeyStoreFileLocation);
			kstore.load(fileInStream, password);

		} catch (KeyStoreException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (CertificateException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} finally {
			if (fileInStream != null) {
				fileInStream.close();
			}
		}

		return retrieveKeyEntry(aKeyStoreFileLocation, aKeyStorePassword, kstore);
	}

	/**
	 * Retrieves an existing AES Secret encrption key from the KeyStore.
	 * If none currently exists a new Secret Key is created and added to the specified KeyStore.
	 * @param aKeyStoreFileLocation, aKeyStorePassword, aKeyStore
	 * @return SecretKeySpec
	 * @throws IOException
	 */
	private static SecretKeySpec retrieveKeyEntry(String aKeyStoreFileLocation, String aKeyStorePassword,
			KeyStore aKeyStore) throws IOException {

		FileOutputStream fos = null;
		KeyStore.PasswordProtection kp = new KeyStore.PasswordProtection(aKeyStorePassword.toCharArray());
		SecretKey secretKey = null;
		KeyStore.SecretKeyEntry secretEntry = null;

		try {

			secretEntry = (KeyStore.SecretKeyEntry) aKeyStore.getEntry("secretKeyAlias", kp);
			// Create the secret key entry if one does not exist and save the keystore
			if (secretEntry == null) {

				secretKey = CipherUtilities.generateKey();
				KeyStore.SecretKeyEntry skEntry = new KeyStore.SecretKeyEntry(secretKey);
				aKeyStore.setEntry("secretKeyAlias", skEntry, kp);

				fos = new FileOutputStream(aKeyStoreFileLocation);
				aKeyStore.store(fos, aKeyStorePassword.toCharArray());
			} else {
				secretKey = secretEntry.getSecretKey();
			}
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (UnrecoverableEntryException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (KeyStoreException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (CertificateException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		}finally {
			if (fos != null) {
				fos.close();
			}
			
		}

		return generateKeySpec(secretKey);

	}

	/**
	 * Create an AES protected secret.
	 * @param aSecretKeySpec, aStringToEncrypt
	 * @return String
	 */
	public static String encrypt(SecretKeySpec aSecretKeySpec, String aStringToEncrypt) {
		return encrypt(aSecretKeySpec,aStringToEncrypt, true);
	}
	
	
	/**
	 * Create an AES protected secret.
	 * @param aSecretKeySpec, aStringToEncrypt, aAddPrefixFlag
	 * @return String
	 */
	public static String encrypt(SecretKeySpec aSecretKeySpec, String aStringToEncrypt, boolean aAddPrefixFlag) {

		Cipher cipher = null;
		byte[] encrypted = null;

		try {
			cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, aSecretKeySpec);				
			byte[] in = aStringToEncrypt.getBytes();
			encrypted = cipher.doFinal(in);
			
		} catch (InvalidKeyException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (NoSuchPaddingException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (IllegalBlockSizeException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (BadPaddingException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		}

		String encryptedString = Base64.encodeBase64String(encrypted);
		
		if (aAddPrefixFlag) {
			encryptedString = CipherUtilities.ENCRYPTED_PREFIX + encryptedString;
		}
		
		return encryptedString;
	}
	
	/***
	 * Encrypts the values of the properties whose keys end in ".password" and saves the properties to aPropertyFilePath.
	 * @param aProperties, aSecretKeySpec, aPropertyFilePath
	 */
	public static void encryptAndSaveProperties(Properties aProperties, SecretKeySpec aSecretKeySpec, String aPropertyFilePath)
			throws IOException {

		FileOutputStream fos = new FileOutputStream(new File(aPropertyFilePath));

		Properties propsToBeSaved = (Properties) aProperties.clone();

		Enumeration<?> e = propsToBeSaved.propertyNames();
		while (e.hasMoreElements()) {
			String propKey = (String) e.nextElement();
			if (propKey.endsWith(".password")) {
				String propValue = propsToBeSaved.getProperty(propKey);
				propsToBeSaved.setProperty(propKey, CipherUtilities.encrypt(aSecretKeySpec, propValue));
			}
		}

		try {
			propsToBeSaved.store(fos, "File encrypted");
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	/**
	 * Encrypts the supplied string using the supplied key.
	 * @param aStringToEncrypt, aKey
	 * @return encrypted
	 * @throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException
	 */
	public static String encrypt(String aStringToEncrypt, byte[] aKey)
			throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException {

		byte[] initializationVector = new byte[IV_LENGTH];
		random.nextBytes(initializationVector);

		SecretKeySpec secretKeySpec = new SecretKeySpec(aKey, ENCRYPTION_ALGORITHM);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(initializationVector));
		byte[] encryptedData = cipher.doFinal(aStringToEncrypt.getBytes());

		byte[] combined = new byte[IV_LENGTH + encryptedData.length];
		System.arraycopy(initializationVector, 0, combined, 0, IV_LENGTH);
		System.arraycopy(encryptedData, 0, combined, IV_LENGTH, encryptedData.length);

		return Base64.encodeBase64String(combined);
	}

	/**
	 * Encrypts the supplied string using the supplied key and initialization vector.
	 * @param aStringToEncrypt, aKey, anInitializationVector
	 * @return encrypted
	 * @throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, InvalidAlgorithmParameterException
	 */
	public static String encrypt(String aStringToEncrypt, byte[] aKey, byte[] anInitializationVector)
			throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException {

		SecretKeySpec secretKeySpec = new SecretKeySpec(aKey, ENCRYPTION_ALGORITHM);
		IvParameterSpec ivParameterSpec = new IvParameterSpec(anInitializationVector);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
		byte[] encryptedData = cipher.doFinal(aStringToEncrypt.getBytes());

		return Base64.encodeBase64String(encryptedData);

	}

	/**
	 * Decrypts a prefixed AES protected secret; strings without the prefix are returned unchanged.
	 * @param aSecretKeySpec, aStringToDecrypt
	 * @return decryptedString
	 */
	public static String decrypt(SecretKeySpec aSecretKeySpec, String aStringToDecrypt) {

		byte[] bitesOut = null;
		Cipher cipher = null;
		String decryptedString = null;

		if (isEncrypted(aStringToDecrypt)) {
			// Drop prefix
			aStringToDecrypt = removePrefix(aStringToDecrypt);

			try {
				cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM);
				cipher.init(Cipher.DECRYPT_MODE, aSecretKeySpec);

				byte[] in = Base64.decodeBase64(aStringToDecrypt);

				bitesOut = cipher.doFinal(in);
				decryptedString = new String(bitesOut);
			} catch (NoSuchAlgorithmException e) {
				throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
			} catch (NoSuchPaddingException e) {
				throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
			} catch (InvalidKeyException e) {
				throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
			} catch (IllegalBlockSizeException e) {
				throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
			} catch (BadPaddingException e) {
				throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
			}
		}
		else {
			return aStringToDecrypt;
		}

		return decryptedString;
	}

	/**
	 * Decrypts the string using supplied encryption key.
	 * @param aKey, aStringToDecrypt
	 */
	public static String decrypt(byte[] aKey, String aStringToDecrypt) {

		byte[] in = Base64.decodeBase64(aStringToDecrypt);
		if (in == null || in.length < IV_LENGTH) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION);
		}
		byte[] initializationVector = Arrays.copyOf(in, IV_LENGTH);
		byte[] encryptedData = Arrays.copyOfRange(in, IV_LENGTH, in.length);

		return decrypt(aKey, initializationVector, Base64.encodeBase64String(encryptedData));

	}

	/**
	 * Decrypts the string using supplied encryption key and initialization vector.
	 * @param aKey, anInitializationVector, aStringToDecrypt
	 */
	public static String decrypt(byte[] aKey, byte[] anInitializationVector, String aStringToDecrypt) {

		String decryptedString = null;
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(aKey, ENCRYPTION_ALGORITHM);
			IvParameterSpec ivParameterSpec = new IvParameterSpec(anInitializationVector);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

			byte[] in = Base64.decodeBase64(aStringToDecrypt);

			byte[] bitesOut = cipher.doFinal(in);
			decryptedString = new String(bitesOut);

		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (NoSuchPaddingException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (InvalidKeyException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (IllegalBlockSizeException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (BadPaddingException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new EncryptionException(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e);
		}

		return decryptedString;

	}

	/**
	 * Returns true if the passed in string begins with the string prefix.
	 * @param anEncryptedString
	 * @return boolean
	 */
	public static boolean isEncrypted(String anEncryptedString) {

		return anEncryptedString.startsWith(ENCRYPTED_PREFIX);
	}

	/**
	 * Removes the standard encryption prefix from the string.
	 * @param anEncryptedString
	 * @return the string without the prefix
	 */
	private static String removePrefix(String anEncryptedString) {

		return anEncryptedString.replace(ENCRYPTED_PREFIX, "");

	}
}
