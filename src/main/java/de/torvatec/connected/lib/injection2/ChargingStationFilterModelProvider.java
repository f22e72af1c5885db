/*
 * Supplies a ChargingFilterView by pulling a ChargingFilterStorage, an Analytics and a
 * CompositeSubscription from three injected providers and handing them to
 * ChargingStationFilterFactory.provideChargingStationFilter. The providers are stored at
 * construction and read only when get is called. Each call therefore fetches its arguments again
 * and builds a new result rather than caching one. A null result is rejected with an exception
 * instead of being passed on.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterView;
import javax.inject.Provider;

public final class ChargingStationFilterModelProvider implements Factory<de.torvatec.connected.lib.points_of_interest
        .charging_station_filters.presenter.ChargingFilterView> {
    private final Provider<de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage>
            chargingFilterStorage;

    private final Provider<de.torvatec.connected.lib.analytics.Analytics> analytics;

    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscription;

    public ChargingStationFilterModelProvider(
            Provider<de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage>
                    chargingFilterStorage,
            Provider<de.torvatec.connected.lib.analytics.Analytics> analytics,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscription) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later, at the first get call.
        assert chargingFilterStorage != null;
        this.chargingFilterStorage = chargingFilterStorage;
        assert analytics != null;
        this.analytics = analytics;
        assert compositeSubscription != null;
        this.compositeSubscription = compositeSubscription;
    }

    @Override
    public ChargingFilterView get() {
        return provideChargingStationFilterModel();
    }

    public ChargingFilterView provideChargingStationFilterModel() {
        // Arguments are fetched in declaration order: storage, then analytics, then subscription.
        // checkNotNull throws a NullPointerException carrying the message below if the factory
        // method returns null.
        return checkNotNull(
                ChargingStationFilterFactory.provideChargingStationFilter(
                        chargingFilterStorage.get(), analytics.get(), compositeSubscription.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that only wraps the three providers in a new instance. It does no
     * checking beyond the constructor's asserts and resolves nothing.
     */
    public static Factory<de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterView>
            providerOfChargingStationFilterModel(
            Provider<de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage>
                    chargingFilterStorage,
            Provider<de.torvatec.connected.lib.analytics.Analytics> analytics,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscription) {
        return new ChargingStationFilterModelProvider(
                chargingFilterStorage, analytics, compositeSubscription);
    }
}
