/*
 * Holds one validated SSID and WPA key pair as an immutable value. The constructor rejects a null
 * or empty SSID and a null key with a WifiException of cause WRONG_WIFI_CREDENTIALS, so every
 * instance has a non-empty SSID. Equality and hashing combine both fields.
 */
package com.sysalio.connected.sdk.connectivity.transport;

import com.sysalio.connected.sdk.connectivity.WifiService.WifiException;

import timber.log.Timber;

import java.util.Objects;

/**
 * SSID and WPA key of a wifi network.
 */
public class WifiCredentials {

    private final String mSsid;
    private final String mWpa;

    /**
     * The checks run in the order SSID null, SSID empty, key null, so the first one that fails
     * sets the exception message. The SSID is logged before it is validated, so a null SSID is
     * logged as well.
     */
    public WifiCredentials(String ssid, String wpa) throws WifiException {
        Timber.d("Create a WifiCredentials object with ssid: " + ssid);

        if (ssid == null) {
            throw new WifiException(
                    WifiException.ExceptionCause.WRONG_WIFI_CREDENTIALS,
                    "SSID cannot be null");
        }

        if (ssid.isEmpty()) {
            throw new WifiException(
                    WifiException.ExceptionCause.WRONG_WIFI_CREDENTIALS,
                    "SSID cannot be empty");
        }

        // Only a null key is refused; an empty key passes.
        if (wpa == null) {
            throw new WifiException(
                    WifiException.ExceptionCause.WRONG_WIFI_CREDENTIALS,
                    "WPA cannot be null");
        }

        mSsid = ssid;
        mWpa = wpa;
    }

    /**
     * The first part of the credentials for the wifi-connection.
     *
     * @return The SSID.
     */
    public String getSsid() {
        return mSsid;
    }

    /**
     * The second part of the credentials for the wifi-connection.
     *
     * @return The WPA.
     */
    public String getWpa() {
        return mWpa;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WifiCredentials)) {
            return false;
        }
        WifiCredentials that = (WifiCredentials) o;
        // Two instances are equal only when both SSID and key match. hashCode uses the same two
        // fields, so equal objects hash alike in hash-based collections.
        return Objects.equals(getSsid(), that.getSsid()) && Objects.equals(getWpa(),
                that.getWpa());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSsid(), getWpa());
    }

    @Override
    public String toString() {
        return "WifiCredentials{" +
                "mSsid='" + mSsid + '\'' +
                ", mWpa='" + mWpa + '\'' +
                '}';
    }
}
