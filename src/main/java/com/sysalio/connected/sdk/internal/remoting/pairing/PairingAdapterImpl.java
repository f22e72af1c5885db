package com.sysalio.connected.sdk.internal.remoting.pairing;

import android.content.Context;

import timber.log.Timber;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.protocol.util.InstallationProvider;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.security.exceptions.PersistSessionException;
import com.sysalio.connected.sdk.internal.remoting.security.model.PairingConfiguration;
import com.sysalio.connected.sdk.internal.remoting.security.model.session.Session;
import com.sysalio.connected.sdk.remoting.ServiceConnectionException;
import com.sysalio.connected.sdk.remoting.pairing.PairingAdapter;
import com.sysalio.connected.sdk.remoting.pairing.PairingListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

/**
 * The Class PairingAdapterImpl handles the pairing mechanism.
 */
public class PairingAdapterImpl extends BaseAdapter<PairingInternal> implements PairingAdapter {

    private final PairingConfiguration mConfiguration;

    private CallbackNotifier<PairingListener> mCallback;

    private Context mContext;

    /**
     * Instantiates a new pairing adapter impl.
     *
     * @param aPairingServer the pairing server
     * @param aConfig the config
     * @param callback the callback
     * @param context the context
     */
    public PairingAdapterImpl(final PairingInternal aPairingServer, final PairingConfiguration aConfig,
            final CallbackNotifier<PairingListener> callback, final Context context) {
        super(aPairingServer);
        this.mConfiguration = aConfig;
        this.mCallback = callback;
        this.mContext = context;
    }

    @Override
    public void pair() throws ServiceConnectionException, PersistSessionException {
        // Blocks until the remote initPairing call completes, then persists a session keyed by
        // application id and returned request id.
        try {
            final String requestId = EtchCallHelper
                    .executeEtchCall(() -> mRemoteServer.initPairing(
                            mConfiguration.getApplicationId(), getHash(),
                            mConfiguration.getACL())).get();
            // requestId may be null if the remote call failed without throwing.
            final Session session = new Session(mConfiguration.getApplicationId(), requestId);
            mConfiguration.getSessionStore().persistSession(session);
        } catch (InterruptedException | ExecutionException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Timber.e(e);
            throw new IllegalStateException("Pairing failed", e);
        }
    }


    /**
     * Get a SHA-1 hash of the installation id and head unit ACL. If SHA-1 can not be used, it
     * will try with MD5. If that fails, as last measure it will use the installation id.
     *
     * @return A unique identifier
     */
    private String getHash() {
        // Fallback order is SHA-1, then MD5, then the bare installation id. Only the last choice
        // is not a hex digest.
        String hash;
        try {
            hash = generateHash("SHA-1");
        } catch (NoSuchAlgorithmException sha1Error) {
            Timber.d(sha1Error, "SHA-1 algorithm doesn't work, fallback to MD5");
            try {
                hash = generateHash("MD5");
            } catch (NoSuchAlgorithmException md5Error) {
                Timber.e(md5Error, "MD5 algorithm doesn't work either, fallback to installation id");
                // If these two methods are failing to get a hash, just use the installation id
                hash = InstallationProvider.Companion.createInstance().createInstallation().id(mContext);
            }
        }
        return hash;
    }

    /**
     * Generate unique hash for application, using the install ID of the device and the ACL of the
     * headunit.
     *
     * @param algorithm SHA-1 or MD5
     * @return The hash
     * @throws NoSuchAlgorithmException if the algorithm is not available
     */
    private String generateHash(final String algorithm) throws NoSuchAlgorithmException {
        // Create a digest with the given algorithm
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        String installationId = InstallationProvider.Companion.createInstance()
                .createInstallation().id(mContext);
        // The order of updates matters: the installation id bytes go in first, then the ACL, and
        // changing it changes the hash.
        digest.update(installationId.getBytes(StandardCharsets.UTF_8));
        digest.update(mConfiguration.getACL());
        byte[] hash = digest.digest();
        return bytesToHex(hash);
    }

    /**
     * Given an byte array, returns an hex based String representation.
     *
     * @param bytes The bytes to represent
     * @return The hex based String
     */
    private String bytesToHex(final byte[] bytes) {
        StringBuilder hexResult = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from printing as sign-extended ffffff..
            // strings; for example, -1 becomes "ff".
            final String result = Integer.toHexString(b & 0xff);
            // Single-digit values are zero-padded, so each byte gives two characters; for example,
            // 0x0a becomes "0a", and SHA-1 gives 40 characters.
            if (result.length() == 1) {
                hexResult.append('0');
            }
            hexResult.append(result);
        }
        return hexResult.toString();
    }

    @Override
    public void registerListener(PairingListener pairingListener) {
        // The callback may be null; registering and unregistering then do nothing.
        if (mCallback != null) {
            mCallback.register(pairingListener);
        }
    }

    @Override
    public void unregisterListener(PairingListener pairingListener) {
        if (mCallback != null) {
            mCallback.unregister(pairingListener);
        }
    }
}
