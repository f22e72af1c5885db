package de.torvatec.connected.lib.vehicle.format;

import io.reactivex.Observable;

/**
 * Provides the statistics of a given vehicle. This is a combination of
 * cached data from local storage and data retrieved from the network.
 * Depending on data availability this information may be incomplete.
 */
public interface VehicleStatistics {

    /**
     * Emits a sequence of snapshots as the cache and the network each report, not a single final
     * value.
     */
    Observable<GetStatistics> getStatistics(String vin);

}
