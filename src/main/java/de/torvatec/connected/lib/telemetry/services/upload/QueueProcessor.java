/*
 * Completes once the given Event2 has been handled; TelemetryJobIntentService blocks on it.
 */
package de.torvatec.connected.lib.telemetry.services.upload;

import de.torvatec.connected.lib.telemetry.location.Event2;

import io.reactivex.Completable;

/**
 * Queues a telemetry event and uploads what is pending.
 */
public interface QueueProcessor {
    Completable processEvent(Event2 event);
}
