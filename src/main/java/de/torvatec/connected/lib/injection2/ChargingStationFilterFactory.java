/*
 * Builds the charging-filter presenter from storage, analytics and a subscription container, typed
 * as ChargingFilterView. Unlike the other classes here, it is a plain static helper rather than a
 * Dagger Factory, and it takes an RxJava 1 CompositeSubscription instead of an RxJava 2
 * CompositeDisposable.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterPresenter;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterView;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;

public class ChargingStationFilterFactory {

    public static ChargingFilterView provideChargingStationFilter(ChargingFilterStorage chargingFilterStorage,
            Analytics analytics, rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new ChargingFilterPresenter(chargingFilterStorage, analytics, compositeSubscription);
    }
}
