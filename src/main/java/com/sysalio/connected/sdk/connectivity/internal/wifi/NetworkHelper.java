/*
 * Builds Wifi network requests and legacy WifiConfiguration objects, and keeps one process-wide
 * request for a cellular network with internet so the process can be bound to it. All methods
 * share static state: the context from the latest call, a ConnectivityManager looked up once from
 * it, and one CellularNetworkCallback whose flag records whether the cellular request is
 * registered. bindProcessToCellularNetwork and unbindProcessFromCellularNetwork form a pair. After
 * bind, the callback binds the process whenever the cellular network appears. Unbind clears the
 * binding and unregisters the callback.
 */
package com.sysalio.connected.sdk.connectivity.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;

import timber.log.Timber;

/**
 * Static helpers for Wifi network requests and binding the process to the cellular network.
 */
public final class NetworkHelper {
    /**
     * Priority to save WiFi configs.
     */
    private static final int WIFI_CONFIG_PRIORITY = 100;

    /**
     * Looked up on first use from whatever context is stored then; later contexts never replace
     * it.
     */
    private static ConnectivityManager sConnectivityManager;
    /**
     * Read only by getConnectivityManager, and only while no manager is cached yet.
     */
    private static Context sContext;
    /**
     * One shared callback, also used as the lock, so bind and unbind never interleave and the
     * requested flag stays in step with registration.
     */
    private static CellularNetworkCallback sCellularNetworkCallback = new CellularNetworkCallback();

    private NetworkHelper() {
    }

    /**
     * @return true if the network request has been issued. This does not mean that the connection
     *         has been established.
     */
    static boolean makeWifiNetworkRequest(final WifiCredentials wifiCredentials,
            final ConnectivityManager.NetworkCallback networkCallback, final Context context) {
        // False means no request was filed: either the platform is older than Android 10 or no
        // ConnectivityManager was found.
        boolean retVal = true;
        // Stored before getConnectivityManager so a first lookup has a context to read.
        sContext = context;

        // WifiNetworkSpecifier exists only from API 29, so older versions return false without
        // requesting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final WifiNetworkSpecifier netSpecifier = new WifiNetworkSpecifier.Builder()
                    .setSsid(wifiCredentials.getSsid()).setWpa2Passphrase(wifiCredentials.getWpa())
                    .build();
            // Dropping NET_CAPABILITY_INTERNET lets the request match a Wifi network without
            // internet access, limited to the given SSID and WPA2 passphrase.
            final NetworkRequest netRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(netSpecifier).build();
            if (getConnectivityManager() != null) {
                getConnectivityManager().requestNetwork(netRequest, networkCallback);
                Timber.v("Network requested (%s)", wifiCredentials.getSsid());
            } else {
                Timber.v("could not request network as ConnectivityManager is unavailable");
                retVal = false;
            }
        } else {
            retVal = false;
        }
        return retVal;
    }

    /**
     * @param wifiCredentials
     *            {@link WifiCredentials} of the network
     * @return {@link WifiConfiguration} which contains the provided credentials
     */
    public static WifiConfiguration getWifiConfiguration(WifiCredentials wifiCredentials) {
        WifiConfiguration configurationBuilder = new WifiConfiguration();

        // WifiConfiguration expects quoted strings, so SSID MyCar is stored as "MyCar" with the
        // double quotes included; the passphrase is quoted the same way.
        configurationBuilder.SSID = "\"".concat(wifiCredentials.getSsid()).concat("\"");
        configurationBuilder.preSharedKey = "\"".concat(wifiCredentials.getWpa()).concat("\"");
        // Saved disabled with priority 100; WPA and RSN with PSK and both CCMP and TKIP ciphers
        // are allowed, so WPA and WPA2 access points both match.
        configurationBuilder.status = WifiConfiguration.Status.DISABLED;
        configurationBuilder.priority = WIFI_CONFIG_PRIORITY;
        configurationBuilder.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        configurationBuilder.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        configurationBuilder.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        configurationBuilder.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        configurationBuilder.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        configurationBuilder.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        configurationBuilder.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

        return configurationBuilder;
    }

    /**
     * Bind process to the cellular network.
     */
    public static void bindProcessToCellularNetwork(Context context) {
        synchronized (sCellularNetworkCallback) {
            // bindProcessToNetwork needs API 23, so earlier versions only log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.v("bindProcessToCellularNetwork sCellularNetworkCallback.isRequested = %b",
                        sCellularNetworkCallback.isRequested());
                // Skipping when already requested keeps repeated calls from filing duplicate
                // cellular requests.
                if (!sCellularNetworkCallback.isRequested()) {
                    sContext = context;
                    final NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                    builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    if (getConnectivityManager() != null) {
                        getConnectivityManager()
                                .requestNetwork(builder.build(), sCellularNetworkCallback);
                        // Set only once the request is filed; if no manager was found the flag
                        // stays false and the next call tries again.
                        sCellularNetworkCallback.setRequested(true);
                    } else {
                        Timber.v("could not request network as ConnectivityManager is unavailable");
                    }
                }
            } else {
                Timber.v("For bindProcessToCellularNetwork you need min SDK >= 23");
            }
        }
    }

    /**
     * Requests a unbinding from a manually setting the cellular Network as the default network for
     * this process.
     */
    public static void unbindProcessFromCellularNetwork(Context context) {
        synchronized (sCellularNetworkCallback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.v("unbindProcessFromCellularNetwork sCellularNetworkCallback.isRequested = %b",
                        sCellularNetworkCallback.isRequested());
                // Unregistering a callback that was never registered throws
                // IllegalArgumentException, so only a request filed here is undone.
                if (sCellularNetworkCallback.isRequested()) {
                    sContext = context;
                    if (getConnectivityManager() != null) {
                        // Clearing the binding first returns the process to the default network at
                        // once; unregistering alone would leave the process bound.
                        getConnectivityManager().bindProcessToNetwork(null);
                        getConnectivityManager().unregisterNetworkCallback(sCellularNetworkCallback);
                        sCellularNetworkCallback.setRequested(false);
                    } else {
                        Timber.v("could not unbind from network as ConnectivityManager is unavailable");
                    }
                }
            } else {
                Timber.v("For unbindProcessFromCellularNetwork you need min SDK >= 23");
            }
        }
    }

    /**
     * Precondition: sContext must be set before the first call, otherwise the lookup throws
     * NullPointerException.
     */
    private static ConnectivityManager getConnectivityManager() {
        if (sConnectivityManager == null) {
            sConnectivityManager = (ConnectivityManager)sContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return sConnectivityManager;
    }

    /**
     * Helper class to bind a connection to the cellular Network when available.
     */
    private static class CellularNetworkCallback extends ConnectivityManager.NetworkCallback {

        /**
         * Read and written under the sCellularNetworkCallback lock in bind and unbind.
         */
        private boolean mIsRequested = false;

        @Override
        @SuppressLint("NewApi")
        public void onAvailable(Network network) {
            super.onAvailable(network);
            Timber.v("onAvailable(%s)", network.toString());
            // From now on, process traffic not tied to another network goes over cellular, until
            // onLosing, onLost or unbind clears the binding.
            getConnectivityManager().bindProcessToNetwork(network);
        }

        @SuppressLint("NewApi")
        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            Timber.v("onLosing(%s)", network.toString());
            // Clears the binding early so traffic falls back to the default network; the request
            // stays registered, so a later onAvailable binds again.
            getConnectivityManager().bindProcessToNetwork(null);
        }

        @SuppressLint("NewApi")
        @Override
        public void onLost(Network network) {
            super.onLost(network);
            Timber.v("onLost(%s)", network.toString());
            // Same fallback when the network is gone without a prior onLosing; the requested flag
            // stays true.
            getConnectivityManager().bindProcessToNetwork(null);
        }

        public boolean isRequested() {
            return mIsRequested;
        }

        public void setRequested(boolean requested) {
            mIsRequested = requested;
        }
    }
}
