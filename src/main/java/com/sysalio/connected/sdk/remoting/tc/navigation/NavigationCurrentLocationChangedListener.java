package com.sysalio.connected.sdk.remoting.tc.navigation;

/**
 * Callback for changes of the current location.
 */
public interface NavigationCurrentLocationChangedListener {
    /**
     * Method which receives the location updates.
     * 
     * @param location The current location.
     */
    void onCurrentLocationChanged(NavigationCurrentLocationWrapper location);
}
