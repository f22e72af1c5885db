/*
 * Builds a work intent with TelemetryJobIntentService's factory methods and hands it to
 * ServiceLauncher under that service's shared JOB_ID. Location items and vehicle-status items
 * therefore end up as work of the same job service.
 */
package de.torvatec.connected.lib.telemetry.services;

import android.content.Context;
import android.content.Intent;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.common.service.ServiceLauncher;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetryManager;

/**
 * Enqueues each telemetry item as work of the TelemetryJobIntentService.
 */
public final class JobTelemetryEnqueuer implements TelemetryEnqueuer {

    private final Context context;
    private final ServiceLauncher serviceLauncher;

    public JobTelemetryEnqueuer(Context context, ServiceLauncher serviceLauncher) {
        this.context = context;
        this.serviceLauncher = serviceLauncher;
    }

    @Override
    public void enqueueLocation(LatLng latLng) {
        // The location travels as two doubles in the intent; a null latLng throws
        // NullPointerException here, before anything is enqueued.
        serviceLauncher.startService(TelemetryJobIntentService.class, TelemetryJobIntentService.JOB_ID,
                TelemetryJobIntentService.locationIntent(context, latLng.latitude, latLng.longitude));
    }

    @Override
    public void enqueueVehicleStatus(A4AVehicleStatus status, CarTelemetryManager.EventType eventType) {
        Intent intent = TelemetryJobIntentService.vehicleStatusIntent(context, status, eventType);
        // Same job ID as locations; JobIntentService expects one ID per service class.
        serviceLauncher.startService(TelemetryJobIntentService.class, TelemetryJobIntentService.JOB_ID, intent);
    }
}
