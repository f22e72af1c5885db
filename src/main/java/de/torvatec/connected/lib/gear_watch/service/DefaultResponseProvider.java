/*
 * Builds the GearWatchResponse for each watch action from the StatusProvider. Every method creates
 * a new response and sets its result code, action type and payload. Model change and initial setup
 * carry the full status. Vehicle finder and fuel carry the location or fuel status for the given
 * vehicle id. Simple actions, send to vehicle and the failure responses carry no payload.
 */
package de.torvatec.connected.lib.gear_watch.service;

import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;
import de.torvatec.connected.lib.gear_watch.model.WatchStatus;
import de.torvatec.connected.lib.gear_watch.response.GearWatchResponse;
import de.torvatec.connected.lib.gear_watch.response.OperationResult;

public class DefaultResponseProvider implements ResponseProvider {

    /**
     * Source of every payload; methods with a null payload never call it.
     */
    private StatusProvider statusProvider;

    public DefaultResponseProvider(StatusProvider statusProvider) {
        this.statusProvider = statusProvider;
    }

    /**
     * Reports SUCCESS without checking the status; an exception from loadStatus propagates to the
     * caller and no response is built.
     */
    @Override
    public GearWatchResponse modelChangeResponse() {
        WatchStatus watchStatus = this.statusProvider.loadStatus();
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.MODEL_CHANGE);
        response.setPayload(watchStatus);
        return response;
    }

    /**
     * Built the same way as modelChangeResponse; only the action type differs.
     */
    @Override
    public GearWatchResponse initialSetupResponse() {
        WatchStatus watchStatus = this.statusProvider.loadStatus();
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.INITIAL_SETUP);
        response.setPayload(watchStatus);
        return response;
    }

    /**
     * Echoes the requested action as the response type with no data, e.g. REMOTE_LOCK returns
     * {SUCCESS, REMOTE_LOCK, null}.
     */
    @Override
    public GearWatchResponse actionResponse(GearWatchAction action) {
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(action);
        response.setPayload(null);
        return response;
    }

    @Override
    public GearWatchResponse sendToVehicleResponse() {
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.SEND_TO_VEHICLE);
        response.setPayload(null);
        return response;
    }

    /**
     * The vin is passed unchanged to loadLocation; the payload has only the vehicle location set.
     */
    @Override
    public GearWatchResponse vehicleFinderResponse(String vin) {
        WatchStatus watchStatus = this.statusProvider.loadLocation(vin);
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.VEHICLE_FINDER);
        response.setPayload(watchStatus);
        return response;
    }

    /**
     * Loads the same data as vehicleFinderResponse; only the type, VEHICLE_FINDER_REFRESH, tells
     * the watch it answers a refresh.
     */
    @Override
    public GearWatchResponse vehicleFinderRefreshResponse(String vin) {
        WatchStatus watchStatus = this.statusProvider.loadLocation(vin);
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.VEHICLE_FINDER_REFRESH);
        response.setPayload(watchStatus);
        return response;
    }

    /**
     * The payload holds only the fuel status for the given vin.
     */
    @Override
    public GearWatchResponse fuelStatusResponse(String vin) {
        WatchStatus watchStatus = this.statusProvider.loadFuelStatus(vin);
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.FUEL_STATUS);
        response.setPayload(watchStatus);
        return response;
    }

    /**
     * Same payload as fuelStatusResponse, tagged FUEL_STATUS_REFRESH.
     */
    @Override
    public GearWatchResponse fuelStatusRefreshResponse(String vin) {
        WatchStatus watchStatus = this.statusProvider.loadFuelStatus(vin);
        GearWatchResponse response = new GearWatchResponse();
        response.setOperationResult(OperationResult.SUCCESS);
        response.setResponseType(GearWatchAction.FUEL_STATUS_REFRESH);
        response.setPayload(watchStatus);
        return response;
    }

    /**
     * Keeps the caller's action as the type, so the watch can match the failure to its request; no
     * payload.
     */
    @Override
    public GearWatchResponse notAuthenticatedResponse(GearWatchAction action) {
        GearWatchResponse response = new GearWatchResponse();
        response.setResponseType(action);
        response.setOperationResult(OperationResult.NOT_AUTHENTICATED);
        response.setPayload(null);
        return response;
    }

    /**
     * Same shape as notAuthenticatedResponse but with result ERROR.
     */
    @Override
    public GearWatchResponse errorResponse(GearWatchAction action) {
        GearWatchResponse response = new GearWatchResponse();
        response.setResponseType(action);
        response.setOperationResult(OperationResult.ERROR);
        response.setPayload(null);
        return response;
    }
}
