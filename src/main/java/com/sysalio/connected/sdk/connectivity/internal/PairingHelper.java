/*
 * Builds the security objects used for pairing: a trust store provider that yields an empty BKS
 * key store, a key store provider that reads the BKS file "certstore.bks" from internal storage,
 * and a pairing configuration built around that same file. The stored key store is opened with the
 * installation id from InstallationProvider as its password, and getDefaultConfiguration gives the
 * same id to the certificate store as its uid. When the stored file cannot be read, the key store
 * provider deletes it and falls back to an empty store, so later loads start without it.
 */
package com.sysalio.connected.sdk.connectivity.internal;

import android.content.Context;

import com.sysalio.connected.sdk.connectivity.internal.security.model.certificates.BKSCertificateStore;
import com.sysalio.connected.sdk.connectivity.internal.security.model.certificates.InternalStorageStorePersistence;
import com.sysalio.connected.sdk.connectivity.internal.security.model.session.DefaultSessionStore;
import com.sysalio.connected.sdk.internal.connectivity.protocol.util.InstallationProvider;
import com.sysalio.connected.sdk.internal.remoting.CannotInitKeyStoreException;
import com.sysalio.connected.sdk.internal.remoting.ConnectionManagerProviderBase;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.internal.remoting.security.model.session.SessionStore;

import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Helps initializing the required pairing paramters
 * {@link com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration}.
 * 
 */
public final class PairingHelper {

    /**
     * The private constructor leaves only the static helpers usable.
     */
    private PairingHelper() {
    }

    /**
     * Delivers a TrustStore provider with an empty BKS store.
     * 
     * @return A {@link ConnectionManagerProviderBase.TrustStoreProvider}
     */
    public static ConnectionManagerProviderBase.TrustStoreProvider getDefaultTrustStoreProvider() {
        return new ConnectionManagerProviderBase.TrustStoreProvider() {
            public KeyStore getTrustStore() {
                KeyStore keyStore = null;
                try {
                    // Each getTrustStore call creates a new, empty BKS store; it returns null if
                    // the BKS type is unavailable or the empty load throws.
                    keyStore = KeyStore.getInstance("BKS");
                } catch (KeyStoreException e1) {
                    return keyStore;
                }

                try {
                    // Loading with a null stream and a null password initialises an empty store,
                    // which a KeyStore needs before it can be used.
                    keyStore.load(null, null);
                } catch (IOException e) {
                    return null;
                } catch (NoSuchAlgorithmException e) {
                    return null;
                } catch (CertificateException e) {
                    return null;
                }

                return keyStore;
            }
        };
    }

    /**
     * Gets a KeyStore provider backed by the internal certificate store.
     * 
     * @param context
     *            A {@link Context}
     * @return A {@link ConnectionManagerProviderBase.KeyStoreProvider}
     */
    public static ConnectionManagerProviderBase.KeyStoreProvider getDefaultKeyStoreProvider(final Context context) {
        return new ConnectionManagerProviderBase.KeyStoreProvider() {

            @Override
            public KeyStore getKeyStore() throws CannotInitKeyStoreException {
                // A new persistence object is made on each getKeyStore call, so each call reopens
                // the file.
                InternalStorageStorePersistence internalStorageStorePersistence =
                        new InternalStorageStorePersistence("certstore.bks", context);

                // The stream is checked for null in the finally block, and loadKeystore treats
                // null as "no file" and builds an empty store.
                InputStream inputStream = internalStorageStorePersistence.getInputStream();
                try {
                    return loadKeystore(context, inputStream);
                } catch (CertificateException ex) {
                    // Certificate and algorithm errors are logged and give null while keeping the
                    // file; only an IOException, such as a wrong password or a corrupt file, takes
                    // the delete-and-retry path.
                    Timber.e(ex);
                    return null;
                } catch (NoSuchAlgorithmException ex) {
                    Timber.e(ex);
                    return null;
                } catch (IOException ex) {
                    // delete the keystore, try re-load it again
                    internalStorageStorePersistence.deleteStore();
                    try {
                        // This retry uses no stream, so an empty store is built after the file
                        // is deleted.
                        return loadKeystore(context, null);

                    } catch (CertificateException ex1) {
                        // If even building an empty store throws, the error is reported as
                        // CannotInitKeyStoreException.
                        throw new CannotInitKeyStoreException(ex1.getCause());
                    } catch (NoSuchAlgorithmException ex1) {
                        throw new CannotInitKeyStoreException(ex1.getCause());
                    } catch (IOException ex1) {
                        throw new CannotInitKeyStoreException(ex1.getCause());
                    }
                } finally {
                    // Runs on every path, including after the retry; loadKeystore may already have
                    // closed this stream on success.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                    }
                }
            }
        };
    }

    private static KeyStore loadKeystore(final Context context, InputStream kmlFileStream)
            throws CertificateException, NoSuchAlgorithmException, IOException {
        // Returns null rather than throwing when the BKS type is unavailable.
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("BKS");
        } catch (KeyStoreException e1) {
            return null;
        }

        // With no stream there is nothing to read, so an empty store is initialised without a
        // password.
        if (kmlFileStream == null) {
            keyStore.load(null, null);
        } else {
            // The password is the installation id as characters, so the file has to have been
            // saved under the same id.
            keyStore.load(kmlFileStream, InstallationProvider.Companion.createInstance()
                    .createInstallation().id(context).toCharArray());
            // The stream is closed here once loading succeeds.
            kmlFileStream.close();
        }
        return keyStore;
    }

    /**
     * Gets a pairing configuration.
     * 
     * @param context
     *            A {@link Context}
     * @param challengeResponse
     *            A String containing the challenge-response secret
     * @param appId
     *            A String containing the App-Id
     * @return A {@link PairingConfiguration}
     */
    public static PairingConfiguration getDefaultConfiguration(Context context,
            byte[] challengeResponse, String appId) {
        // This installation id becomes the uid of the certificate store, the same value used as
        // the key store password.
        String uid = InstallationProvider.Companion.createInstance().createInstallation()
                .id(context);

        return getConfiguration(appId, uid, context, challengeResponse);
    }

    private static PairingConfiguration getConfiguration(String appId, String uid, Context context,
            byte[] challengeResponse) {

        // The session store comes from DefaultSessionStore.getInstance for this context.
        SessionStore sessionStore = DefaultSessionStore.getInstance(context);

        PairingConfiguration configuration;
        // Points at the same "certstore.bks" file that getDefaultKeyStoreProvider reads.
        BKSCertificateStore store = new BKSCertificateStore(new InternalStorageStorePersistence(
                "certstore.bks", context), uid);

        // The second argument is passed as null; the app id and the challenge-response bytes go in
        // unchanged.
        configuration =
                new PairingConfiguration(sessionStore, null, store, appId, challengeResponse);

        return configuration;
    }

}
