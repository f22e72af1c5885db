/*
 * Entry point for handing a phone location, or a vehicle status with its event type, to background
 * upload without waiting for the result.
 */
package de.torvatec.connected.lib.telemetry.services;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetryManager;

/**
 * Hands telemetry data on for upload in the background.
 */
public interface TelemetryEnqueuer {
    void enqueueLocation(LatLng latLng);

    void enqueueVehicleStatus(A4AVehicleStatus status, CarTelemetryManager.EventType eventType);
}
