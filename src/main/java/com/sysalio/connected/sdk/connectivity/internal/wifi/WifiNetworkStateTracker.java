/*
 * Tracks Wi-Fi networks through a ConnectivityManager network callback and reports each
 * availability change in two ways: a broadcast internal event and calls on registered listeners.
 * start registers the callback for Wi-Fi transport and stop unregisters it, with mIsRegistered
 * preventing double registration and unregistering when not registered. Listeners can be added and
 * removed while callbacks run, because the set is guarded by its own monitor and copied before it
 * is iterated. Of the callback overrides, only onAvailable and onLost notify; the others only log.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.util.ContextWrapper;

import timber.log.Timber;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class WifiNetworkStateTracker extends ConnectivityManager.NetworkCallback {
    /**
     * Application context, so the tracker never keeps an activity or service context alive.
     */
    private final Context mApplicationContext;
    /**
     * Guarded by synchronizing on the set itself. Because it is a HashSet, adding the same
     * listener twice keeps a single entry and it is called once.
     */
    private Set<WifiNetworkStateListener> mListeners = new HashSet<WifiNetworkStateListener>();
    /**
     * True between a successful start and the next stop; checked by both methods so the callback
     * is registered at most once at a time.
     */
    private boolean mIsRegistered = false;

    public interface WifiNetworkStateListener {
        public void onWifiNetworkConnected();
        public void onWifiNetworkDisconnected();
    }

    public WifiNetworkStateTracker(final ContextWrapper contextWrapper) {
        mApplicationContext = contextWrapper.getApplicationContext();
    }

    public void start() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Only networks with Wi-Fi transport match the request, so other transports produce no
        // callbacks here.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calling start again while registered skips registration and only logs the else branch
        // message.
        if (connectivityManager != null && !mIsRegistered) {
                connectivityManager.registerNetworkCallback(builder.build(), this);
                Timber.d("start() - Starts tracking the network activity");
                mIsRegistered = true;
        } else {
            Timber.e("start() - Error: ConnectivityManager is null! We won't get any network callbacks");
        }
    }

    public void stop() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calling stop without a prior start, or stop twice, does nothing beyond logging.
        if (connectivityManager != null && mIsRegistered) {
            connectivityManager.unregisterNetworkCallback(this);
            Timber.d("stop() - Stops tracking the network activity");
            mIsRegistered = false;
        } else {
            Timber.w("ConnectivityManager is null! Couldn't stop BtPairingCallback");
        }
    }

    public void addListener(WifiNetworkStateListener listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
        }
    }

    public void removeListener(WifiNetworkStateListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    @Override
    public void onAvailable(Network network) {
        Timber.i("NetworkCallback.onAvailable(%s)", network);
        // The broadcast event is sent before listeners are called, and it is sent for each network
        // the system reports as available.
        new InternalConnectionEventBroadcastNotifier(mApplicationContext.getApplicationContext()).sendNotification(
                InternalConnectionEvent.WIFI_CONNECTED, null);
        notifyConnectionStateChanged(true);
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        Timber.v("NetworkCallback.onLosing, networkId [%s], maxMsToLive [%d]", network.toString(), maxMsToLive);
    }

    @Override
    public void onLost(Network network) {
        Timber.i("NetworkCallback.onLost(%s)", network);
        // Mirrors onAvailable: the disconnected broadcast goes out first, then listeners are told.
        new InternalConnectionEventBroadcastNotifier(mApplicationContext.getApplicationContext()).sendNotification(
                InternalConnectionEvent.WIFI_DISCONNECTED, null);
        notifyConnectionStateChanged(false);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Timber.v("NetworkCallback.onCapabilitiesChanged, networkId [%s] \n NetworkCapabilities [%s]", network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Timber.v("NetworkCallback.onLinkPropertiesChanged, networkId [%s] \n LinkProperties [%s]", network, linkProperties);
    }

    private void notifyConnectionStateChanged(boolean isConnected) {
        Set<WifiNetworkStateListener> listeners;
        synchronized (mListeners) {
            // The copy is taken under the lock and listeners are called outside it, so a listener
            // may add or remove listeners during its callback without affecting the set being
            // iterated.
            listeners = new HashSet<WifiNetworkStateListener>(mListeners);
        }
        if (listeners.size() > 0) {
            // The order in which listeners are called follows HashSet iteration and is not fixed.
            Iterator iterator = listeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else {
                    WifiNetworkStateListener listener = (WifiNetworkStateListener) iterator.next();

                    if (isConnected) {
                        listener.onWifiNetworkConnected();
                    } else {
                        listener.onWifiNetworkDisconnected();
                    }
                }
            }
        }
    }
}
