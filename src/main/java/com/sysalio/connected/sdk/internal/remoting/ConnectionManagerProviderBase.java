/*
 * Shared base for connection manager providers: it holds the endpoint, context and store
 * providers, and assembles the Etch Resources used for TLS. getCustomTlsResources loads the key
 * store and tries to narrow it to the single entry aliased by the last connected vin value. It
 * then adds the key store password, the trust store and a socket-created listener. Subclasses
 * supply get() and getSupportedServices(), and getAll() combines them into a one-entry map.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStoreProvider;
import com.sysalio.connected.sdk.internal.connectivity.protocol.util.InstallationProvider;
import com.sysalio.connected.sdk.internal.util.KeystoreUtil;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;

import timber.log.Timber;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.transport.CustomTlsConnection;
import org.apache.etch.util.Resources;

public abstract class ConnectionManagerProviderBase implements ConnectionManagerProvider {

    private final KeyStoreProvider mKeyStoreProvider;
    private TrustStoreProvider mTrustStoreProvider;
    protected final String mAddress;
    protected final int mPort;
    protected final Context mContext;
    private final SocketBinder mSocketBinder;
    private final CustomTlsConnection.OnSocketCreatedListener mOnSocketCreatedListener;

    protected ConnectionManagerProviderBase(
            KeyStoreProvider keyStoreProvider,
            TrustStoreProvider trustProvider,
            String address,
            int port,
            Context context,
            SocketBinder socketBinder) {
        mKeyStoreProvider = keyStoreProvider;
        mTrustStoreProvider = trustProvider;
        mAddress = address;
        mPort = port;
        mContext = context;
        mSocketBinder = socketBinder;
        // Wraps the optional SocketBinder so every socket the transport creates is passed to it; a
        // null binder makes this a no-op.
        mOnSocketCreatedListener =
                socket -> {
                    if (mSocketBinder != null) {
                        mSocketBinder.bind(socket);
                    }
                };
    }

    protected Resources getCustomTlsResources() {
        Resources resources = new Resources();
        KeyStore keyStore;
        try {
            keyStore = mKeyStoreProvider.getKeyStore();
        } catch (CannotInitKeyStoreException ex) {
            Timber.w(ex, "Couldn't load keystore");
            // On a key store failure the returned Resources has no entries at all, so no trust
            // store or socket listener is added either.
            return resources;
        }

        //get last connected VIN
        String lastConnectedVin = VehicleNetworkInfoStoreProvider.getVehicleNetworkStore(mContext).getLastConnectedVin();
        Timber.v("getCustomTlsResources(%s)", lastConnectedVin);

        // get entry from keystore
        if(checkIfSingleEntryKeystoreCanBeCreated(lastConnectedVin,keyStore)) {
            // The installation id serves as the password when reading the entry, when building the
            // new store, and as the password resource below.
            KeyStore.Entry entryFromStore = KeystoreUtil.getEntryFromKeystore(lastConnectedVin, keyStore,
                    InstallationProvider.Companion.createInstance().createInstallation().id(mContext));
            // create keystore using only one entry
            if (entryFromStore != null) {
                // The new store keeps the original store type and holds only the chosen entry
                // under the same alias.
                keyStore = KeystoreUtil.createKeystoreWithSingleEntry(entryFromStore,
                        InstallationProvider.Companion.createInstance().createInstallation().id(mContext),
                        keyStore.getType(),
                        lastConnectedVin);
            }
            else {
                Timber.w("Could not get entry with the alias %s. Using full KeyStore", lastConnectedVin);
            }
        } else {
            Timber.d("Requirements to create singleEntryKeystore not met. Use fullStore");
        }

        resources.put("KEYSTORE_RESOURCE_KEY", keyStore);
        resources.put("KEYSTORE_PASSWORD_RESOURCE_KEY",
                InstallationProvider.Companion.createInstance().createInstallation().id(mContext));

        // Fetched on each call; whatever the trust store provider returns, including null, is
        // stored as is.
        resources.put("TRUSTSTORE_RESOURCE_KEY", mTrustStoreProvider.getTrustStore());
        resources.put("SOCKET_CREATED_LISTENER_RESOURCE_KEY",
                mOnSocketCreatedListener);

        return resources;
    }

    private boolean checkIfSingleEntryKeystoreCanBeCreated(String lastConnectedVin, KeyStore keyStore) {
        Timber.v("checkIfSingleEntryKeystoreCanBeCreated(%s)", lastConnectedVin);
        if(lastConnectedVin == null || lastConnectedVin.equals("")) {
            Timber.d("checkIfSingleEntryKeystoreCanBeCreated() -> false. Alias == null or empty.");
            return false;
        } else if(keyStore == null) {
            Timber.d("checkIfSingleEntryKeystoreCanBeCreated() -> false. keyStore == null");
            return false;
        } else {
            //check keystore
            try {
                // KeyStore.size() throws KeyStoreException for an uninitialized store; that case
                // falls through to the final false.
                int size = keyStore.size();
                if(size<2) {
                    Timber.d("checkIfSingleEntryKeystoreCanBeCreated() -> false. Keystore.size < 2");
                    return false;
                } else {
                    return true;
                }
            } catch (KeyStoreException e) {
                Timber.d(e);
            }
        }
        Timber.d("checkIfSingleEntryKeystoreCanBeCreated() -> false.");
        return false;
    }

    /**
     * The single service type this provider serves; getAll() uses it as the only key.
     */
    protected abstract ServiceConnectionType getSupportedServices();

    <T extends ServiceConnection> void setServiceConnectionToAdapters(
            final Collection<BaseAdapter<T>> adapters, final T serviceConnection) {
        for (BaseAdapter<T> adapter : adapters) {
            adapter.setServiceConnection(serviceConnection);
        }
    }

    @Override
    public Map<ServiceConnectionType, ConnectionManager> getAll() {
        Map<ServiceConnectionType, ConnectionManager> allConnectionsMap = new HashMap<>();
        // get() runs here, so each getAll() call builds a new connection manager, and a failed
        // build leaves a null value in the map.
        allConnectionsMap.put(getSupportedServices(), get());
        return allConnectionsMap;
    }

    public interface KeyStoreProvider {
        KeyStore getKeyStore() throws CannotInitKeyStoreException;
    }

    public interface TrustStoreProvider {
        KeyStore getTrustStore();
    }

    public interface SocketBinder {
        void bind(Socket socket);
    }
}
