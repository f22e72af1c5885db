package com.sysalio.connected.sdk.connectivity.internal.wifi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.sysalio.connected.sdk.connectivity.WifiService;
import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventBroadcastNotifier;
import com.sysalio.connected.sdk.util.ContextWrapper;
import com.sysalio.connected.sdk.util.optional.Optional;

import timber.log.Timber;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for interaction with the local Android WifiManager so we can detect
 * and connect to Wi-Fi networks.
 */
public class WifiServiceImpl implements WifiService {

    private final ContextWrapper mContext;
    private WifiConnectionState mWifiConnectionState;
    private final WifiManager mWifiManager;
    private String mLastConnectedSsid = null;
    /**
     * Fixed once at construction. When true, connection state comes only from the NetworkCallback.
     * When false, isConnected and isConnecting poll NetworkInfo instead.
     */
    private boolean mVersionForLinkProperties = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    /**
     * Each transition broadcasts only when the state actually changes, so repeated onAvailable or
     * onLost calls send no duplicate events. onLosing sets DISCONNECTING without broadcasting, so
     * a later onLost still emits WIFI_DISCONNECTED.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            Timber.i("onAvailable(%s)", network);
            if (mWifiConnectionState != WifiConnectionState.CONNECTED) {
                mWifiConnectionState = WifiConnectionState.CONNECTED;
                new InternalConnectionEventBroadcastNotifier(mContext.getApplicationContext())
                        .sendNotification(InternalConnectionEvent.WIFI_CONNECTED, null);
            }
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            Timber.d("Wifi will go down soon, networkId [%s], maxMsToLive [%d]", network.toString(), maxMsToLive);
            mWifiConnectionState = WifiConnectionState.DISCONNECTING;
        }

        @Override
        public void onLost(Network network) {
            Timber.i("onLost(%s)", network);

            if (mWifiConnectionState != WifiConnectionState.DISCONNECTED) {
                mWifiConnectionState = WifiConnectionState.DISCONNECTED;
                new InternalConnectionEventBroadcastNotifier(mContext.getApplicationContext())
                        .sendNotification(InternalConnectionEvent.WIFI_DISCONNECTED, null);
            }
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            Timber.d("Wifi network capabilities changed, networkId [%s] \n NetworkCapabilities [%s]", network, networkCapabilities);
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            Timber.d("Wifi network link properties changed, networkId [%s] \n LinkProperties [%s]", network, linkProperties);
        }
    };

    /**
     * Create a new instance of this manager and initialize it to reflect the initial state.
     *
     * @param context     the context this manager belongs to
     * @param wifiManager Android Wi-Fi manager
     */
    public WifiServiceImpl(ContextWrapper context, WifiManager wifiManager) {
        this.mWifiManager = wifiManager;
        this.mContext = context;
        this.mWifiConnectionState = WifiConnectionState.DISCONNECTED;

        // Callbacks are registered only when mVersionForLinkProperties is true. Otherwise
        // mWifiConnectionState is updated only by the polling in isConnected and isConnecting, and
        // by startConnectingToWifiNetwork.
        if (mVersionForLinkProperties) {
            registerNetworkCallbacks();
        }

        // request an initial WiFi scan to collect the available access points
        if (mWifiManager != null) {
            // checkPermission needs the connecting permissions plus fine and background location.
            // If any one is missing, no initial scan is made.
            if (checkPermission()) {
                Timber.d("start new scan for Wifi access points");
                // Any exception from startScan is logged and swallowed, so construction never
                // fails because of the scan.
                try {
                    mWifiManager.startScan();
                } catch (Exception e) {
                    Timber.i(e, "Exception during WifiManager.scan()");
                }
            } else {
                Timber.d("Permission ACCESS_COARSE_LOCATION is not granted, not allowed to scan");
            }
        }
    }

    /**
     * Removes one pair of surrounding quotes only when both ends have them. "\"abc\"" becomes
     * "abc", while "\"abc" is left as it is. A null ssid throws NullPointerException.
     */
    public static String removeEnclosingQuotation(String ssid) {
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    @Override
    public String getLastConnectedSsid() {
        return mLastConnectedSsid;
    }

    private void registerNetworkCallbacks() {
        Optional<ConnectivityManager> connectivityManager = mContext.getConnectivityManager();
        // Removing NET_CAPABILITY_INTERNET lets the callback also match Wi-Fi networks without
        // internet access, not only those that provide it.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        if (connectivityManager.isPresent()) {
            connectivityManager.get().registerNetworkCallback(networkRequest, mNetworkCallback);
        }
    }

    /**
     * Starts connecting to a give network.
     *
     * @param wifiCredentials the network to connect with.
     */
    @Override
    public void startConnectingToWifiNetwork(WifiCredentials wifiCredentials) throws WifiException {
        // Recorded before the state check, so it is updated even when the attempt is discarded
        // because Wi-Fi is already connecting or connected.
        mLastConnectedSsid = wifiCredentials.getSsid();

        Timber.d("startConnectionToWifiNetwork (mWifiConnectionState = %s) with %s",
                mWifiConnectionState, wifiCredentials.toString());

        // check current state
        if (!isWifiConnectingOrConnected()) {

            // This runs before the Wi-Fi-enabled check, so a network request or an addNetwork call
            // can already have been issued by the time WIFI_DISABLED is thrown.
            WifiConfiguration wifiConfig = addOrUpdateWifiNetwork(wifiCredentials);

            if (!mWifiManager.isWifiEnabled()) {
                throw new WifiException(WifiException.ExceptionCause.WIFI_DISABLED,
                        wifiCredentials.getSsid());
            }

            // A null config means NetworkHelper accepted a network request. The connection then
            // proceeds through mNetworkCallback, and there is nothing to enable here.
            if (wifiConfig != null) {
                // addNetwork returns -1 on failure. The networkId stored on the config in
                // addOrUpdateWifiNetwork is checked here.
                if (wifiConfig.networkId == -1) {
                    String message = "startConnectingToWifiNetwork failed. " +
                            "Could not add network with SSID: " + wifiCredentials.getSsid() +
                            " due to insufficient permissions. This " +
                            "happens if the given wifi credentials were added by hand or another app";
                    throw new WifiException(WifiException.ExceptionCause.ADD_NETWORK_FAILED, wifiConfig.SSID, message);
                } else {
                    // The state is set to CONNECTING before enableNetwork. If enabling fails and
                    // throws, the state is reset to DISCONNECTED.
                    mWifiConnectionState = WifiConnectionState.CONNECTING;
                    // try to enable the network
                    try {
                        enableNetwork(wifiConfig);
                    } catch (WifiException e) {
                        if (mWifiConnectionState == WifiConnectionState.CONNECTING) {
                            mWifiConnectionState = WifiConnectionState.DISCONNECTED;
                        }
                        throw e;
                    }
                }
            }
        } else {
            Timber.v("WIFI is already connecting or already connected. Discard connection attempt");
        }
    }

    private boolean isWifiConnectingOrConnected() {
        return isConnected() || isConnecting();
    }

    private WifiConfiguration addOrUpdateWifiNetwork(WifiCredentials networkCredentials) {
        Timber.d("addOrUpdateWifiNetwork with %s", networkCredentials.toString());

        // add a new network to the list of configured networks
        WifiConfiguration wifiConfig = null;

        // A request accepted by makeWifiNetworkRequest has its result delivered to
        // mNetworkCallback. Only when it is not accepted does the legacy WifiConfiguration path
        // run.
        if (!NetworkHelper.makeWifiNetworkRequest(networkCredentials, mNetworkCallback, mContext.getApplicationContext())) {
            wifiConfig = NetworkHelper.getWifiConfiguration(networkCredentials);

            // add the created configuration to the list of configured networks
            int networkId = mWifiManager.addNetwork(wifiConfig);
            // update the wifi configuration to signal that the wifi configuration is already contained
            // in the list of configured networks
            wifiConfig.networkId = networkId;
        }
        return wifiConfig;
    }

    private void enableNetwork(WifiConfiguration wifiConfig) throws WifiException {
        // enable the new network
        boolean success = mWifiManager.enableNetwork(wifiConfig.networkId, true);
        if (success) {
            // initiate the connection attempt
            mWifiManager.reconnect();
            Timber.d("Successfully initiated connection attempt to network %s with id %s", wifiConfig.SSID, wifiConfig.networkId);
        } else {
            throw new WifiException(WifiException.ExceptionCause.ENABLE_WIFI_NETWORK_FAILED, wifiConfig.SSID);
        }
    }

    /**
     * Check if an access point with given SSID is in range.
     *
     * @param ssid the SSID of the network we want to connect to
     */
    @Override
    public int checkAvailability(String ssid) {
        // Result codes: 0 means Wi-Fi is off or the SSID is not among the scan results. 1 means
        // the SSID was found. 2 means the scan list is empty or reading it raised a
        // SecurityException.
        int result;
        if (mWifiManager.isWifiEnabled()) {
            try {
                List<ScanResult> scanResults = mWifiManager.getScanResults();
                if (scanResults.size() > 0) {
                    result = 0;
                    for (ScanResult scanResult : scanResults) {
                        Timber.d("Available SSID: %s. And we are looking for %s !", scanResult.SSID, ssid);
                        // This is an exact, case-sensitive comparison against the raw SCAN SSID,
                        // which carries no surrounding quotes.
                        if (scanResult.SSID.equals(ssid)) {
                            Timber.i("Found SSID %s in list of available access points! ", ssid);
                            result = 1;
                            break;
                        }
                    }
                }
                else {
                    result = 2;
                }
            }
            catch (SecurityException e) {
                Timber.i(e);
                result = 2;
            }

        } else {
            Timber.i("checkAvailability(%s) failed. Wifi is disabled", ssid);
            result = 0;
        }
        Timber.d("checkAvailability(%s) returns with result %d", ssid, result);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkPermission() {
        boolean checkPermissionForLocation = (
                mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
        );

        boolean checkPermissionBackgroundLocation = (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);

        Timber.d("check permissions checkPermissionForConnecting = %b ACCESS_FINE_LOCATION = %b ACCESS_BACKGROUND_LOCATION = %b", checkPermissionForConnecting(), checkPermissionForLocation, checkPermissionBackgroundLocation);
        // checkPermissionForConnecting is called twice, once for logging and once for the result.
        // Both calls read the same permissions.
        return checkPermissionForConnecting() && checkPermissionForLocation && checkPermissionBackgroundLocation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkPermissionForConnecting() {
        boolean checkChangeWiFi = (
                mContext.checkCallingOrSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) ==
                        PackageManager.PERMISSION_GRANTED
        );

        boolean checkAccessWiFi = (
                mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) ==
                        PackageManager.PERMISSION_GRANTED
        );

        boolean checkChangeNetwork = (
                mContext.checkCallingOrSelfPermission(Manifest.permission.CHANGE_NETWORK_STATE) ==
                        PackageManager.PERMISSION_GRANTED
        );

        Timber.d("check permissions for Connecting to a Wifi CHANGE_WIFI_STATE = %b ACCESS_WIFI_STATE = %b CHANGE_NETWORK_STATE = %b", checkChangeWiFi, checkAccessWiFi, checkChangeNetwork);
        return checkChangeWiFi && checkAccessWiFi && checkChangeNetwork;
    }

    /**
     * Check whether or not Wi-Fi service is running and is communicating.
     *
     * @return <code>true</code> if Wi-Fi service is running and is in communicating state.
     */
    @Override
    public boolean checkWifiEnabled() {
        boolean isWifiEnabled = mWifiManager.isWifiEnabled();
        // pingSupplicant is part of the result, so Wi-Fi can be enabled and this method still
        // return false.
        boolean compatibleWifiDriver = mWifiManager.pingSupplicant();

        Timber.d("checkWifiEnabled isWifiEnabled=(%b) pingSupplicant=(%b)", isWifiEnabled, compatibleWifiDriver);
        return isWifiEnabled && compatibleWifiDriver;
    }

    @Override
    public boolean isConnected() {
        if (!mVersionForLinkProperties) {
            Optional<NetworkInfo> wifiNetworkInfo = getNetworkInfo(getWifiNetwork());

            if (!wifiNetworkInfo.isPresent()) {
                Timber.d("isConnected() wifiNetworkInfo is null");
            }
            // In polling mode the state is raised to CONNECTED here, and lowered to DISCONNECTED
            // when a previous CONNECTED is no longer reported.
            if (wifiNetworkInfo.orElse(NetworkInfo::isConnected, false)) {
                mWifiConnectionState = WifiConnectionState.CONNECTED;
            } else if (mWifiConnectionState == WifiConnectionState.CONNECTED) {
                mWifiConnectionState = WifiConnectionState.DISCONNECTED;
            }
        }
        Timber.d("isConnected() -> %s", mWifiConnectionState.name());
        return (mWifiConnectionState == WifiConnectionState.CONNECTED);
    }

    @Override
    public boolean isConnecting() {
        if (!mVersionForLinkProperties) {
            Optional<NetworkInfo> wifiNetworkInfo = getNetworkInfo(getWifiNetwork());

            if (!wifiNetworkInfo.isPresent()) {
                Timber.v("isConnecting() wifiNetworkInfo is null");
            }
            // A missing NetworkInfo maps to UNKNOWN, so it never counts as CONNECTING.
            if (wifiNetworkInfo.orElse(NetworkInfo::getState, NetworkInfo.State.UNKNOWN) == NetworkInfo.State.CONNECTING) {
                mWifiConnectionState = WifiConnectionState.CONNECTING;
            }
        }
        Timber.d("isConnecting() -> %s", mWifiConnectionState.name());
        return (mWifiConnectionState == WifiConnectionState.CONNECTING);

    }

    /**
     * Checks whether the device is connected to an access point with the given SSID
     *
     * @param ssid the SSID to check for
     * @return <code>true</code> if the device is connected to an access point with the given SSID
     */
    @Override
    public boolean isConnectedWith(String ssid) {
        boolean isConnected = isConnected();
        // ssid must not be null. getConnectedWifi returns the SSID without quotes, so ssid is
        // passed without quotes too.
        boolean equals = ssid.equals(getConnectedWifi());
        Timber.d("isConnectedWith with (%s) isConnected = (%b) and ssid.equals(getConnectedWifi()=(%b)", ssid, isConnected, equals);

        return (isConnected && equals);
    }

    /**
     * Enables WiFi.
     */
    @Override
    @Deprecated
    public void enableWifi() {
        Timber.d("EnableWifi");
        mWifiManager.setWifiEnabled(true);
    }

    /**
     * Checks whether the device IP is in the given IP subnet.
     *
     * @param subnet the IP subnet extract
     * @return {@code true}, if the device IP is in the given IP subnet
     */
    @Override
    public boolean isInSubnet(String subnet) {

        boolean connected = isConnected();
        Optional<String> deviceIp = getIpAddress();
        // This is a plain string prefix test. For example, "192.168.1" also matches 192.168.10.5.
        boolean result = connected && deviceIp.orElse(ip -> ip.startsWith(subnet), Boolean.FALSE);
        Timber.d("isInSubnet(%s) returned %b. isConnected = %b, deviceIp = %s", subnet, result, connected, deviceIp);
        return result;
    }

    /**
     * Returns the IP address of the device.
     *
     * @return the IP address of the device.
     */
    private Optional<String> getIpAddress() {
        @SuppressWarnings("deprecation")
        int rawValue = mWifiManager.getConnectionInfo().getIpAddress();
        Timber.v("getIpAddress() raw value -> %d", rawValue);

        int intValue = rawValue;
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            intValue = Integer.reverseBytes(intValue);
        }
        // Integer.reverseBytes leaves a 32-bit value, but BigInteger.toByteArray yields the
        // minimal two's-complement form, not a fixed four bytes. When the first octet is 128 or
        // more, a sign byte is added and the array has 5 bytes. A leading octet of 0 is dropped
        // and gives 3 bytes. getByAddress then throws and deviceIp stays null.
        byte[] byteValue = BigInteger.valueOf(intValue).toByteArray();
        String deviceIp = null;

        try {
            deviceIp = InetAddress.getByAddress(byteValue).getHostAddress();
            Timber.v("getIpAddress() string value -> %s", deviceIp);
        } catch (UnknownHostException e) {
            Timber.e(e, "Could not obtain device IP Address");
        }
        // The Optional is empty whenever the address could not be turned into a string.
        // isIPv4Available depends on that emptiness.
        return new Optional<>(deviceIp);
    }

    /**
     * Gets the SSID of the WiFi network, the WiFi interface is connected with.
     *
     * @return The SSID of the WiFi network, the WiFi interface is connected with.
     */
    @Override
    public String getConnectedWifi() {
        String ssid = null;
        WifiInfo info = mWifiManager.getConnectionInfo();
        // info can be null here, but the log call below still calls info.toString(), and
        // removeEnclosingQuotation receives the null ssid.
        if (info != null) {
            ssid = info.getSSID();
        }
        Timber.d("getConnectedWifi currentWifi is (%s)", info.toString());
        return removeEnclosingQuotation(ssid);
    }

    /**
     * Binds the given socket to the WiFi network. All data sent to this socket, will be routed over
     * the given network.
     *
     * @param socket The socket, which should be bound to the WiFi network.
     */
    @Override
    public void bindSocketToWifiNetwork(Socket socket) {
        Optional<Network> wifiNetwork = getWifiNetwork();
        if (wifiNetwork.isPresent()) {
            try {
                wifiNetwork.get().bindSocket(socket);
                Timber.v("Socket %s bound to network %s", socket, wifiNetwork.toString());
            } catch (IOException e) {
                Timber.e("Error binding socket. %s", e.getMessage());
            }
        } else {
            Timber.e("bindSocketToWifiNetwork(): network == null. Could not bind Socket");
        }
    }

    /**
     * Get the {@link Network}, which provides WiFi access on the device.
     */
    private Optional<Network> getWifiNetwork() {

        // When several Wi-Fi networks exist, the loop keeps the last one in getAllNetworks order.
        Optional<Network> wifiNetwork = new Optional<>(null);

        Optional<List<Optional<Network>>> devices = getAllNetworks();
        if (devices.isPresent()) {
            for (Optional<Network> ndev : devices.get()) {
                if (ndev.isPresent()) {
                    if (isNetworkTypeWifi(ndev.get())) {
                        wifiNetwork = ndev;
                    }
                }
            }
        }
        Timber.d("getWifiNetwork() -> %s", wifiNetwork);

        return wifiNetwork;
    }

    private Optional<NetworkInfo> getNetworkInfo(Optional<Network> network) {

        Optional<ConnectivityManager> connectivityManager = mContext.getConnectivityManager();

        // This returns empty when either the network or the ConnectivityManager is absent.
        return network.isPresent() ?
                connectivityManager.ifPresent((ConnectivityManager connectivityManager1) -> connectivityManager1.getNetworkInfo(network.get()))
                : new Optional<>(null);
    }

    /**
     * Checks, if this network connection is provided via WiFi.
     *
     * @param network The {@link Network} to check.
     * @return {@code true} if WiFi is the provided service of the given Network.
     */
    public boolean isNetworkTypeWifi(Network network) {

        Optional<ConnectivityManager> connectivityManager = mContext.getConnectivityManager();
        boolean retVal = false;

        // From Lollipop onward, Wi-Fi is detected through the transport capability. Older versions
        // fall back to the legacy network type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (connectivityManager.isPresent()) {
                NetworkCapabilities caps = connectivityManager.get().getNetworkCapabilities(network);
                if (caps != null) {
                    retVal = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }
        } else {
            //noinspection deprecation
            Optional<NetworkInfo> info = getNetworkInfo(new Optional<>(network));
            if (info.isPresent()) {
                retVal = (info.get().getType() == ConnectivityManager.TYPE_WIFI);
            }
        }
        return retVal;
    }

    /**
     * Gets all available {@link Network} devices.
     */
    public Optional<List<Optional<Network>>> getAllNetworks() {
        return mContext.getConnectivityManager().ifPresent((ConnectivityManager connectivityManager) ->
                wrapNetworks(connectivityManager.getAllNetworks()));
    }

    /**
     * A null array from getAllNetworks gives an empty list, never null.
     */
    private List<Optional<Network>> wrapNetworks(Network[] networks) {
        List<Optional<Network>> optionalNetworks = new ArrayList<>();
        if (networks != null) {
            for (Network network : networks) {
                optionalNetworks.add(new Optional<>(network));
            }
        }
        return optionalNetworks;
    }

    @Override
    public boolean isIPv4Available() {
        return this.getIpAddress().isPresent();
    }
}
