/*
 * Single callback delivering the changed average speed as a NavigationAverageSpeedWrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

public interface NavigationAverageSpeedChangedListener {
    void onAverageSpeedChanged(NavigationAverageSpeedWrapper averageSpeed);
}
