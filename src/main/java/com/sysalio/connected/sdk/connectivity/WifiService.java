package com.sysalio.connected.sdk.connectivity;

import com.sysalio.connected.sdk.connectivity.transport.WifiCredentials;

import java.net.Socket;

/**
 * Defines an interface which provides methods for WiFi handling.
 *
 * For methods which cause connecting to a WiFi network special permissions have
 * to be taken care about:
 *
 * - android.permission.CHANGE_WIFI_STATE
 *
 * - android.permission.CHANGE_NETWORK_STATE
 *
 * - android.permission.ACCESS_COARSE_LOCATION
 */
public interface WifiService {

    /**
     * Car access points are recognised by SSID prefix, e.g. an SSID starting with "DIRECT-MINI"
     * belongs to that brand.
     */
    String BMW_CAR_NETWORK_SSID_PREFIX = "DIRECT-BMW";

    String MINI_CAR_NETWORK_SSID_PREFIX = "DIRECT-MINI";

    String RR_CAR_NETWORK_SSID_PREFIX = "DIRECT-RR";

    /**
     * Tri-state result of checkAvailability; UNKNOWN (2) is distinct from FALSE (0), so callers
     * cannot treat the value as a boolean.
     */
    int WIFI_AVAILABILITY_FALSE = 0;

    int WIFI_AVAILABILITY_TRUE = 1;

    int WIFI_AVAILABILITY_UNKNOWN = 2;

    /**
     * Checks whether permission is available for modifying WiFi connections. It
     * is also checked if a permission not-granted notification is available.
     *
     * @return true if it is declared in the manifest and permission is granted
     *         or the old style checks declared permissions
     *
     * @see android.content.Context#checkCallingOrSelfPermission(String)
     */
    boolean checkPermission();

    /**
     * Checks WiFi and Location settings inside the Android system which are
     * mandatory to access the WiFi Socket.
     * <p>
     * This check is a more detailed check in comparison to
     * {@link #checkPermission()}.
     *
     * @return true if enabled
     */
    boolean checkPermissionForConnecting();

    /**
     * Checks whether WiFi is enabled at the Android System
     *
     *
     * @return true if WiFi is enabled,
     *         false otherwise
     */
    boolean checkWifiEnabled();

    /**
     * Triggers enabling WiFi using Android system API.
     */
    @Deprecated
    void enableWifi();

    /**
     * Call this method to get the SSID of the currently connected WiFi network.
     * Only use this method without having the location permissions
     * (ACCESS_COARSE_LOCATION) when you are working on a system below Android
     * version 6 as ACCESS_COARSE_LOCATION is not necessary.
     *
     * @return the SSID of the currently connected network or null if no
     *         connection is established
     */
    String getConnectedWifi();

    /**
     * Returns the last connected SSID. This is usually done by
     * {@link #startConnectingToWifiNetwork(com.sysalio.connected.sdk.connectivity.transport.WifiCredentials)}
     * method.<br>
     *
     * @return last connected SSID on successful connection using provided
     *         {@link WifiCredentials}
     *
     * @see #startConnectingToWifiNetwork(com.sysalio.connected.sdk.connectivity.transport.WifiCredentials)
     */
    String getLastConnectedSsid();

    /**
     * Call this method to check whether a WiFi connection is established
     *
     * @return true if WiFi is connected, false otherwise
     */
    boolean isConnected();

    /**
     * Checks whether the SSID of the connected WiFi is equal to the given SSID.
     *
     * @param ssid the SSID to check for
     * @return true if connected with the SSID, false otherwise
     */
    boolean isConnectedWith(String ssid);

    /**
     * Returns whether apps wants to connect (not the connected state)
     */
    boolean isConnecting();

    boolean isIPv4Available();

    boolean isInSubnet(String ip);

    /**
     * Starts the connection to a WiFi network provided by credentials. Result
     * of this intent can be caught by registering a BroadcastReceiver to
     * WifiManager.NETWORK_STATE_CHANGED_ACTION intent.
     *
     * Requires android.permission.WAKE_LOCK
     *
     * @param credentials provides SSID and password for connection
     *
     * @throws WifiException see its errorCauses
     */
    void startConnectingToWifiNetwork(WifiCredentials credentials) throws WifiException;

    /**
     * Will bind provided socket to the Android Wifi network adapter
     *
     * @param socket the socket to bind
     */
    void bindSocketToWifiNetwork(final Socket socket);

    int checkAvailability(String newSSID);

    class WifiException extends Exception {

        public enum ExceptionCause {
            ADD_NETWORK_FAILED,
            ENABLE_WIFI_NETWORK_FAILED,
            WIFI_DISABLED,
            WRONG_WIFI_CREDENTIALS
        }

        private final ExceptionCause mErrorCause;

        private String mSsid;

        private String mErrorMessage;

        /**
         * Private, so every public instance is built through a constructor that also records an
         * SSID, possibly null.
         */
        private WifiException(ExceptionCause cause) {
            mErrorCause = cause;
        }

        public WifiException(ExceptionCause cause, String ssid) {
            this(cause);
            mSsid = ssid;
        }

        /**
         * Without this form getErrorMessage returns null; this field is separate from getMessage,
         * which stays null because no message reaches Exception.
         */
        public WifiException(ExceptionCause cause, String ssid, String errorMessage) {
            this(cause, ssid);
            mErrorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public ExceptionCause getErrorCause() {
            return mErrorCause;
        }

        public String getSsid() {
            return mSsid;
        }

        /**
         * Prints the cause, SSID and error message; absent values show as "null".
         */
        @Override
        public String toString() {
            return String.format("ExceptionCause: %s, SSID: %s, ErrorMessage: %s", mErrorCause,
                    mSsid, mErrorMessage);
        }
    }

}
