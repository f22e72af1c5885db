/*
 * Single callback delivering the changed average consumption as its wrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

public interface NavigationAverageConsumptionChangedListener {
    void onAverageConsumptionChanged(NavigationAverageConsumptionWrapper averageConsumption);
}
