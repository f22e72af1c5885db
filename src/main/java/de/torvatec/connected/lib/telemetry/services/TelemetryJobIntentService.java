/*
 * Receives work intents built by locationIntent or vehicleStatusIntent and injects its
 * collaborators in onCreate. In onHandleWork it turns each intent into one Event2 through
 * TelemetryEventFactory. It then passes the event to QueueProcessor and waits for it, so each work
 * item ends only after processing completes or fails. Intents that carry neither payload, or that
 * yield no event, are logged and dropped.
 */
package de.torvatec.connected.lib.telemetry.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.telemetry.event.factory.TelemetryEventFactory;
import de.torvatec.connected.lib.telemetry.location.Event2;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetryManager;
import de.torvatec.connected.lib.telemetry.services.upload.QueueProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Background work of the telemetry: builds the event of a phone location or vehicle status and
 * lets the queue processor store and upload it.
 */
public class TelemetryJobIntentService extends JobIntentService {

    static final int JOB_ID = 4711;
    private static final String EXTRA_LATITUDE = "extraLatitude";
    private static final String EXTRA_LONGITUDE = "extraLongitude";
    private static final String EXTRA_VEHICLE_STATUS = "extraVehicleStatus";
    private static final String EXTRA_EVENT_TYPE = "extraEventType";

    private static final Logger logger = LoggerFactory.getLogger("telemetry");

    /**
     * Public and unset until onCreate injects them; onHandleWork relies on that having happened.
     */
    public TelemetryEventFactory telemetryEventFactory;
    public QueueProcessor queueProcessor;

    static Intent locationIntent(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, TelemetryJobIntentService.class);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        return intent;
    }

    static Intent vehicleStatusIntent(Context context, A4AVehicleStatus status, CarTelemetryManager.EventType eventType) {
        Intent intent = new Intent(context, TelemetryJobIntentService.class);
        intent.putExtra(EXTRA_VEHICLE_STATUS, status);
        intent.putExtra(EXTRA_EVENT_TYPE, eventType);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Event2 event;
        // A vehicle status wins: an intent carrying both payloads is handled as a car event.
        A4AVehicleStatus status = intent.getParcelableExtra(EXTRA_VEHICLE_STATUS);
        if (status != null) {
            // A missing event type reads as null, so both the first and the last flag are false.
            CarTelemetryManager.EventType eventType = (CarTelemetryManager.EventType) intent.getSerializableExtra(EXTRA_EVENT_TYPE);
            event = telemetryEventFactory.createCarEvent(status,
                    eventType == CarTelemetryManager.EventType.FIRST, eventType == CarTelemetryManager.EventType.LAST);
        } else if (intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)) {
            event = telemetryEventFactory.createPhoneEvent(intent.getDoubleExtra(EXTRA_LATITUDE, 0.0),
                    intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0));
        } else {
            logger.warn("Telemetry work without location or vehicle status");
            return;
        }
        // The factory may return null; the log ties that to a missing user id, and nothing is
        // queued.
        if (event == null) {
            logger.debug("No telemetry event (no user id)");
            return;
        }
        try {
            // blockingAwait holds the worker thread until the Completable ends and rethrows its
            // error as a RuntimeException. The catch turns a failed event into a log entry only.
            queueProcessor.processEvent(event).blockingAwait();
        } catch (RuntimeException e) {
            logger.error("Telemetry event not processed", e);
        }
    }
}
