/*
 * Defines the command API used for watch requests. Two queries return a response directly; the
 * void commands deliver their result through observeResults().
 */
package de.torvatec.connected.lib.gear_watch.commands;

import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.request.GearWatchRequest;

import io.reactivex.Observable;

/**
 * Service that provides API to handle requests from Samsung devices
 */

public interface GearCommandService {

    /**
     * Returns nothing; the success or error response for this command arrives later on
     * observeResults().
     */
    void sendDestination(GearWatchRequest request);

    GearWatchResponse findVehicle(GearWatchRequest request);

    void refreshVehicleFinder(GearWatchRequest request);

    GearWatchResponse getFuelStatus(GearWatchRequest request);

    void refreshFuelStatus(GearWatchRequest request);

    Observable<GearWatchResponse> observeResults();
}
