/*
 * Contract for the eDrive tab: three streams report loading, the statistics to show and navigation
 * events, while the click methods pass the user's taps in.
 */
package de.torvatec.connected.lib.edrive.viewmodel;

import io.reactivex.Observable;

/**
 * State and navigation of the eDrive tab.
 */
public interface EDriveStatisticsProvider {

    Observable<Boolean> observeInProgress();

    Observable<EdriveTabInfo> observeStatistics();

    Observable<EdriveTabEvent> observeNavigation();

    void onEfficiencyClicked();

    void onElectricConsumptionClicked();

    void onCombinedConsumptionClicked();

    void onRecuperationClicked();

    void onElectricDistanceClicked();

    void onTutorialsClicked();
}
