package com.sysalio.connected.sdk.remoting.tc.navigation;

/**
 * Is notified when the next destination info has changed.
 *
 */
public interface NavigationNextDestinationInfoChangedListener {

    /**
     * Is called when next destination info has changed.
     * 
     * @param destinationInfo
     *            {@link NavigationDestinationInfoWrapper}
     */
    void onNextDestinationInfoChanged(NavigationDestinationInfoWrapper destinationInfo);

}
