package de.torvatec.connected.lib.gear_watch.commands;

import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;

import io.reactivex.Observable;

/**
 * Same commands as GearCommandService, but all are void, so every result must be read from
 * observeResults().
 */
public interface GearCommandStream {

    void sendDestination(GearWatchRequest request);

    void findVehicle(GearWatchRequest request);

    void refreshVehicleFinder(GearWatchRequest request);

    void getFuelStatus(GearWatchRequest request);

    void refreshFuelStatus(GearWatchRequest request);

    Observable<GearWatchResponse> observeResults();
}
