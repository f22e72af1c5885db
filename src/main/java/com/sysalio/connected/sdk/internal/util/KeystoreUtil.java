/*
 * Static helpers that read one entry from a KeyStore, and that build a new KeyStore holding a
 * single entry under one password. Checked keystore errors are logged and end as a null result.
 * Passwords are masked as *** in the log lines.
 */
package com.sysalio.connected.sdk.internal.util;

import timber.log.Timber;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public final class KeystoreUtil {

	private KeystoreUtil() {
		// empty
	}

	public static KeyStore.Entry getEntryFromKeystore(String alias, KeyStore ks, String password) {
		Timber.v("getEntryFromKeystore(%s,%s,%s)", alias, ks, "***");
		KeyStore.Entry entry = null;
		try {
			// A null password throws here, outside the caught exceptions.
			entry = ks.getEntry(alias, new KeyStore.PasswordProtection(password.toCharArray()));
		} catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableEntryException e) {
			Timber.e(e);
		}
		Timber.v("getEntryFromKeystore() -> %s", entry);
		return entry;
	}

	public static KeyStore createKeystoreWithSingleEntry(KeyStore.Entry entry, String password, String keystoreType, String entryAlias) {
		Timber.v("createKeystoreWithSingleEntry(%s,%s,%s)", entry, "***", keystoreType);

		KeyStore ks = null;

		try {
			ks = KeyStore.getInstance(keystoreType);
			// Loading with a null stream sets up an empty store, which KeyStore needs before
			// setEntry can add the entry.
			ks.load(null, password.toCharArray());
			ks.setEntry(entryAlias, entry, new KeyStore.PasswordProtection(password.toCharArray()));
		} catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
			Timber.e(e);
		}

		Timber.v("createKeystoreWithSingleEntry() -> %s", ks);
		return ks;
	}
}
