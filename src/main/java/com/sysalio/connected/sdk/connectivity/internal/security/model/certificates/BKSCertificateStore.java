/*
 * Keeps one BKS-type KeyStore whose bytes are read from and written to a StorePersistence. The
 * constructor loads the saved store, or creates an empty one when nothing is saved, and then
 * writes the result straight back. If the saved store cannot be loaded, it is deleted through the
 * persistence and replaced by an empty store. storeCertificate and deleteCertificate change the
 * in-memory keystore first, then rewrite the whole store through a freshly opened output stream. A
 * persistence may return null streams, as RawResourceStorePersistence does for output, and then
 * nothing is written.
 */
package com.sysalio.connected.sdk.connectivity.internal.security.model.certificates;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.CertificateStore;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.StorePersistence;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotGetCertificateException;
import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.exceptions.CannotStoreCertificateException;

import timber.log.Timber;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

public class BKSCertificateStore implements CertificateStore {

    /**
     * Both source and sink of the keystore bytes; the same persistence is used for loading,
     * deleting and every later write.
     */
    private final StorePersistence mPersistence;

    /**
     * Null when the BKS type cannot be obtained; getCertificate and storeCertificate check for
     * this and throw their own exceptions.
     */
    private KeyStore mKeyStore;

    /**
     * One password serves for loading and storing the whole keystore and also protects each
     * private key entry set in storeCertificate.
     */
    private final String mDeviceKeyStorePassword;

    /**
     * @param persistence Store persistence
     * @param password Password of the keystore
     */
    public BKSCertificateStore(StorePersistence persistence, String password) {
        mPersistence = persistence;
        mDeviceKeyStorePassword = password;
        // Runs in the constructor, so the keystore is loaded, or left null, before any other
        // method can be called.
        initKeystore();
    }

    /**
     * Initialize the keystore
     */
    private void initKeystore() {

        try {
            // KeyStore.getInstance throws KeyStoreException when no installed provider supports
            // the requested type; the store then stays null for its whole life.
            mKeyStore = KeyStore.getInstance("BKS");
        } catch (KeyStoreException e) {
            mKeyStore = null;
            Timber.w(e);
        }

        if (mKeyStore != null) {
            OutputStream fos = null;
            try {
                // Loading must come before store(), because KeyStore.store throws
                // KeyStoreException on a keystore that was never loaded.
                initBKSStore();

                fos = mPersistence.getOutputStream();
                if (fos != null) {
                    // Writing the loaded state back at once persists a newly created empty store,
                    // including one created after a corrupt file was deleted.
                    mKeyStore.store(fos, mDeviceKeyStorePassword.toCharArray());
                    fos.close();
                }

            } catch (EOFException e) {
                // EOFException is a subclass of IOException, so this catch must come before the
                // multi-catch to be reached at all.
                Timber.d(e, "Keystore is still corrupted and can't be deleted");

            } catch (IOException | CertificateException | NoSuchAlgorithmException
                    | KeyStoreException e) {

                Timber.d(e);

            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Timber.e("Keystore is null");
        }
    }

    private void initBKSStore() throws CertificateException, NoSuchAlgorithmException, IOException {
        InputStream fis = null;
        try {
            // A null stream means no store has been saved yet, so an empty one is created instead.
            fis = mPersistence.getInputStream();

            if (fis == null) {
                initWithoutExistingStore();
            } else {
                try {
                    // KeyStore.load throws IOException both for unreadable data and for a wrong
                    // password, so either case leads into the delete-and-recreate path below.
                    initWithExistingStore(fis);
                    fis.close();
                    // Setting the stream to null keeps the finally block from closing it a second
                    // time.
                    fis = null;
                } catch (IOException e) {
                    if (fis != null) {
                        fis.close();
                        fis = null;
                    }

                    Timber.d(e, "Keystore is corrupted or password changed. Going to delete it and try to reload");
                    // If deletion fails, the keystore is never loaded, and later keystore
                    // operations such as getCertificate fail with KeyStoreException wrapped in
                    // CannotGetCertificateException.
                    if (mPersistence.deleteStore()) {
                        initWithoutExistingStore();
                    } else {
                        Timber.e("Could not delete KeyStore");
                    }
                }
            }
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }

    private void initWithoutExistingStore() throws CertificateException, NoSuchAlgorithmException,
            IOException {
        // KeyStore.load with a null stream creates a new, empty keystore; no password is needed.
        mKeyStore.load(null, null);
    }

    private void initWithExistingStore(InputStream inputStream) throws IOException,
            NoSuchAlgorithmException, CertificateException {
        mKeyStore.load(inputStream, mDeviceKeyStorePassword.toCharArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Certificate getCertificate(String commonName) throws CannotGetCertificateException {

        if (mKeyStore == null) {
            throw new CannotGetCertificateException("Keystore is null");
        }

        try {
            // KeyStore.getCertificate returns null, not an exception, when the alias is absent.
            return mKeyStore.getCertificate(commonName);
        } catch (KeyStoreException e) {
            throw new CannotGetCertificateException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeyStore getKeyStore() {
        // Returns the live instance, possibly null; entries a caller changes on it are written to
        // persistence only by a later storeCertificate or deleteCertificate.
        return mKeyStore;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteCertificate(String commonName) {

        // Failures, including a null keystore, are logged and swallowed. The deletion is written
        // back to persistence when it offers an output stream.
        try {
            if (hasCertificate(commonName)) {
                mKeyStore.deleteEntry(commonName);
                // The stream is opened only after the entry is gone, so the whole remaining
                // keystore is rewritten without it.
                OutputStream fos = mPersistence.getOutputStream();
                if (fos != null) {
                    try {
                        mKeyStore.store(fos, mDeviceKeyStorePassword.toCharArray());
                    } finally {
                        fos.close();
                    }
                }
            }
        } catch (Exception e) {
            Timber.w(e);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasCertificate(String commonName) throws KeyStoreException {
        // mKeyStore is not checked for null here, so a null keystore gives a NullPointerException
        // rather than a KeyStoreException.
        return mKeyStore.containsAlias(commonName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void storeCertificate(String commonName, Certificate certificate, PrivateKey privateKey)
            throws CannotStoreCertificateException {
        if (mKeyStore == null) {
            throw new CannotStoreCertificateException("Keystore is null");
        }

        // Opening the output stream truncates the file, so it is opened only after the new entry
        // is set.
        OutputStream fos = null;

        // With a private key, the entry is a key entry whose chain holds just this certificate;
        // without one, it is a trusted certificate entry. For example, storeCertificate("mgu",
        // cert, null) makes a trusted entry that getCertificate("mgu") then returns.
        if (privateKey != null) {
            try {
                mKeyStore.setKeyEntry(commonName, privateKey,
                        mDeviceKeyStorePassword.toCharArray(), new Certificate[] {
                            certificate
                        });
            } catch (KeyStoreException e) {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e1) {
                        Timber.v(e1);
                    }
                }
                throw new CannotStoreCertificateException(e);
            }
        } else {

            try {
                mKeyStore.setEntry(commonName, new KeyStore.TrustedCertificateEntry(certificate), null);
            } catch (KeyStoreException e) {
                // fos is not opened yet on this path.
                throw new CannotStoreCertificateException(e);
            }
        }

        // The whole keystore is serialized each time, not only the new entry.
        fos = mPersistence.getOutputStream();

        try {
            mKeyStore.store(fos, mDeviceKeyStorePassword.toCharArray());
        } catch (KeyStoreException | IOException | CertificateException
                | NoSuchAlgorithmException e) {
            throw new CannotStoreCertificateException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Timber.v(e);
                }
            }
        }

    }

}
