/*
 * Builds the response for each watch request: success responses per action, plus not-authenticated
 * and error responses that repeat the requested action. DefaultResponseProvider implements it on
 * top of StatusProvider.
 */
package de.torvatec.connected.lib.gear_watch.service;

import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;

public interface ResponseProvider {

    GearWatchResponse modelChangeResponse();

    GearWatchResponse vehicleFinderResponse(String vehicleId);

    GearWatchResponse actionResponse(GearWatchAction action);

    GearWatchResponse initialSetupResponse();

    GearWatchResponse vehicleFinderRefreshResponse(String vehicleId);

    GearWatchResponse notAuthenticatedResponse(GearWatchAction action);

    GearWatchResponse sendToVehicleResponse();

    GearWatchResponse fuelStatusResponse(String vehicleId);

    GearWatchResponse errorResponse(GearWatchAction action);

    GearWatchResponse fuelStatusRefreshResponse(String vehicleId);
}
