package de.torvatec.connected.lib.gear_watch.commands;

import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;

import io.reactivex.Observable;

/**
 * Remote commands for the watch. All are void, so every result must be read from
 * observeResults().
 */
public interface GearCommandStream {

    void lockDoors(GearWatchRequest request);

    void unlockDoors(GearWatchRequest request);

    void blowHorn(GearWatchRequest request);

    void flashLights(GearWatchRequest request);

    void startClimateControl(GearWatchRequest request);

    Observable<GearWatchResponse> observeResults();
}
