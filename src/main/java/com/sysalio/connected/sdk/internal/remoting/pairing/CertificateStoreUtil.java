package com.sysalio.connected.sdk.internal.remoting.pairing;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.CertificateStore;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotStoreCertificateException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;

/**
 * Loads a PKCS12 keystore sent by the head unit and copies its single certificate and private key
 * into a CertificateStore.
 */
public class CertificateStoreUtil {

    /**
     * Protected constructor for utility class.
     */
    protected CertificateStoreUtil() {
    }

    /**
     * @param certificateStore the {@link CertificateStore} in which you want to store the received
     *                         elements
     * @param hu_id            the name of the HU that is used to store the certificate in the
     *                         {@link KeyStore}.
     * @param keystoreByte     the byte[] which contains the KeyStore
     * @param keystorePassword the password of the KeyStore
     * @throws CannotStoreCertificateException if the KeyStore cannot be loaded or stored
     */
    public static void saveHUKeystoreInCertificateStore(final CertificateStore certificateStore,
            final String hu_id, final byte[] keystoreByte, final char[] keystorePassword)
            throws CannotStoreCertificateException {

        // Retrieve the KeyStore from the HeadUnit
        KeyStore keystore = null;
        try {
            // Loading uses the same password that is later used to read the private key.
            keystore = loadKeystore(keystoreByte, keystorePassword);
        } catch (final KeyStoreException | CertificateException | NoSuchAlgorithmException
                | IOException e) {
            throw new CannotStoreCertificateException(
                    "could not load the KeyStore received from the HeadUnit", e);
        }

        // Retrieve the relevant certificate and key from the Keystore and save
        // it in the CertificateStore created for the HU
        try {
            // Both lookups expect exactly one alias; a keystore with several aliases fails with
            // KeyStoreException.
            final Certificate cert = getCertificateFromKeystore(keystore);
            final PrivateKey key = getPrivateKeyFromKeystore(keystore, keystorePassword);

            // The entry is stored under hu_id, not under the alias found in the keystore.
            certificateStore.storeCertificate(hu_id, cert, key);
        } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException e) {
            throw new CannotStoreCertificateException(
                    "could not store the Keystore received from the HU", e);
        }
    }

    private static KeyStore loadKeystore(final byte[] keystoreInByteArray,
            final char[] keystorePassword) throws CertificateException, NoSuchAlgorithmException,
            IOException, KeyStoreException {

        // Load the Headunit Keystore from the byte[]
        final KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new ByteArrayInputStream(keystoreInByteArray);
        ks.load(in, keystorePassword);

        return ks;
    }

    private static PrivateKey getPrivateKeyFromKeystore(final KeyStore huKeystore,
            final char[] password) throws KeyStoreException, UnrecoverableKeyException,
            NoSuchAlgorithmException {
        PrivateKey key = null;
        // A null password skips every lookup and returns a null key, with no exception.
        if (huKeystore != null && password != null) {

            String alias = getAliasFromHeadUnitKeystore(huKeystore);

            // Also catches the null alias that getAliasFromHeadUnitKeystore returns when the
            // keystore has no aliases enumeration.
            if (huKeystore.containsAlias(alias) == false) {
                throw new KeyStoreException(
                        "Could not retrieve the PrivateKey from the HU keystore");
            }
            // Get access to the private key
            key = (PrivateKey) huKeystore.getKey(alias, password);

            try {
                KeyStore.Entry e = huKeystore.getEntry(alias, null);
            } catch (UnrecoverableEntryException e1) {
                e1.printStackTrace();
            }
        }
        return key;
    }

    private static Certificate getCertificateFromKeystore(final KeyStore huKeystore)
            throws KeyStoreException, UnrecoverableKeyException, NoSuchAlgorithmException {
        Certificate cert = null;
        if (huKeystore != null) {

            String alias = getAliasFromHeadUnitKeystore(huKeystore);

            if (huKeystore.containsAlias(alias) == false) {
                throw new KeyStoreException(
                        "Could not retrieve the certificate from the HU keystore");
            }
            cert = huKeystore.getCertificate(alias);
        }
        return cert;
    }

    private static String getAliasFromHeadUnitKeystore(final KeyStore huKeystore)
            throws KeyStoreException {
        String alias = null;

        if (huKeystore != null) {
            Enumeration<String> aliases = huKeystore.aliases();
            if (aliases != null) {
                // An empty keystore makes nextElement throw NoSuchElementException, which no
                // caller catches.
                alias = aliases.nextElement();

                // The given keystore is not supposed to contain other aliases
                // than 1 alias from the HU
                if (aliases.hasMoreElements() == true) {
                    throw new KeyStoreException("The given keystore contains more than one alias");
                }
            }
        }
        return alias;
    }

}
