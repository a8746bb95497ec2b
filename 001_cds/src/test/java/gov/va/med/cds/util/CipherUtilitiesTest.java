/*
 * Pins CipherUtilities' behavior as its callers see it. It covers creating a key in a keystore and
 * reusing it, refusing a missing path or password, prefixed encryption that round trips while
 * plain text passes through, raw-key encryption with random or given IVs, and saving properties so
 * that only password entries are encrypted. Every failure is checked by the ErrorCodeEnum value on
 * the EncryptionException.
 */
package gov.va.med.cds.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.cds.exception.EncryptionException;
import gov.va.med.cds.exception.ErrorCodeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.Properties;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CipherUtilitiesTest {

	/**
	 * Each test gets fresh files that are deleted afterwards, so keystores and properties files
	 * don't carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Sixteen bytes from a fixed string give the raw-key tests a repeatable key.
	 */
	private static final byte[] RAW_KEY = "0123456789abcdef".getBytes();

	@Test
	public void configureKeyStoreCreatesTheKeyOnceAndReturnsItAfterwards() throws Exception {
		File file = folder.newFile("cds.jceks");
		// An empty JCEKS store is saved first, so configureKeyStore starts from a keystore file
		// that exists but holds no key.
		KeyStore empty = KeyStore.getInstance("JCEKS");
		empty.load(null, "secret".toCharArray());
		try (FileOutputStream out = new FileOutputStream(file)) {
			empty.store(out, "secret".toCharArray());
		}

		// The first call has to create and store the key and the second has to load it;
		// SecretKeySpec equality compares the algorithm and the key bytes.
		SecretKeySpec first = CipherUtilities.configureKeyStore(file.getPath(), "secret");
		SecretKeySpec second = CipherUtilities.configureKeyStore(file.getPath(), "secret");

		assertEquals(first, second);
		// 16 encoded bytes is a 128-bit key.
		assertEquals(16, first.getEncoded().length);
		assertMissing(null, "secret", ErrorCodeEnum.ENCRYPTION_MISSING_KEYSTORE_FILEPATH_EXCEPTION);
		assertMissing(file.getPath(), null, ErrorCodeEnum.ENCRYPTION_MISSING_KEYSTORE_PASSWORD_EXCEPTION);
	}

	/**
	 * The test passes only when EncryptionException is thrown with the expected code; a normal
	 * return reaches fail, and any other exception type propagates and fails the test.
	 */
	private void assertMissing(String path, String password, ErrorCodeEnum expected) throws Exception {
		try {
			CipherUtilities.configureKeyStore(path, password);
			fail("expected " + expected);
		} catch (EncryptionException e) {
			assertEquals(expected, e.getErrorCode());
		}
	}

	@Test
	public void prefixedSecretRoundTripsAndPlainTextPassesThrough() {
		SecretKeySpec key = CipherUtilities.generateKeySpec();
		String secret = CipherUtilities.encrypt(key, "p@ssw0rd");

		assertTrue(secret.startsWith(CipherUtilities.ENCRYPTED_PREFIX));
		assertEquals("p@ssw0rd", CipherUtilities.decrypt(key, secret));
		// A value without ENCRYPTED_PREFIX is handed back unchanged instead of being decrypted.
		assertEquals("plain", CipherUtilities.decrypt(key, "plain"));
		try {
			// A newly generated key differs from the encrypting one, so decryption has to fail
			// with ENCRYPTION_EXCEPTION rather than return garbage.
			CipherUtilities.decrypt(CipherUtilities.generateKeySpec(), secret);
			fail("a wrong key must not decrypt");
		} catch (EncryptionException e) {
			assertEquals(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e.getErrorCode());
		}
	}

	@Test
	public void rawKeyRoundTripsWithRandomAndGivenInitializationVectors() throws Exception {
		String first = CipherUtilities.encrypt("message", RAW_KEY);

		// Two encryptions of the same text must differ, which shows that a fresh IV is chosen on
		// each call.
		assertNotEquals(first, CipherUtilities.encrypt("message", RAW_KEY));
		assertEquals("message", CipherUtilities.decrypt(RAW_KEY, first));

		// A caller-supplied 16-byte IV must be passed again to decrypt; this round trip exercises
		// that pair of overloads.
		byte[] iv = new byte[16];
		assertEquals("message", CipherUtilities.decrypt(RAW_KEY, iv, CipherUtilities.encrypt("message", RAW_KEY, iv)));
		try {
			// Input that is too short must surface as EncryptionException with
			// ENCRYPTION_EXCEPTION, not as some other exception type.
			CipherUtilities.decrypt(RAW_KEY, "c2hvcnQ=");
			fail("input shorter than an IV must be refused");
		} catch (EncryptionException e) {
			assertEquals(ErrorCodeEnum.ENCRYPTION_EXCEPTION, e.getErrorCode());
		}
	}

	@Test
	public void encryptAndSavePropertiesEncryptsOnlyPasswords() throws Exception {
		SecretKeySpec key = CipherUtilities.generateKeySpec();
		Properties properties = new Properties();
		properties.setProperty("db.user", "cds");
		properties.setProperty("db.password", "hunter2");
		File file = folder.newFile("db.properties");

		// The password entry must be written encrypted and the user entry as given, and the
		// caller's Properties object must stay unencrypted, which the last assertion checks.
		CipherUtilities.encryptAndSaveProperties(properties, key, file.getPath());

		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			saved.load(in);
		}
		assertEquals("cds", saved.getProperty("db.user"));
		// isEncrypted together with a successful decrypt under the same key shows that the stored
		// value is reversible ciphertext.
		assertTrue(CipherUtilities.isEncrypted(saved.getProperty("db.password")));
		assertEquals("hunter2", CipherUtilities.decrypt(key, saved.getProperty("db.password")));
		assertEquals("hunter2", properties.getProperty("db.password"));
	}
}
