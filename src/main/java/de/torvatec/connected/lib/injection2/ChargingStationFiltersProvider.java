/*
 * Supplies ChargingFilterStorage for injection by reading a PreferenceStore from its Provider on
 * every get(). It passes that store to AppModule3.createChargingStationFilters, which builds a new
 * store with its own Gson.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class ChargingStationFiltersProvider implements Factory {

    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ChargingStationFiltersProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        // Enforced only with JVM assertions enabled; otherwise a null Provider fails on the first
        // get().
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        return provideChargingStationFilters();
    }

    public ChargingFilterStorage provideChargingStationFilters() {
        // Rejects a null store with a NullPointerException carrying the @Provides message.
        return Preconditions.checkNotNull(
                AppModule3.createChargingStationFilters(preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargingFilterStorage> create(
            Provider<PreferenceStore> preferenceStoreProvider) {
        return new ChargingStationFiltersProvider(preferenceStoreProvider);
    }
}
