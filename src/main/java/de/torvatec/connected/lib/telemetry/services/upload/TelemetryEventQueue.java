/*
 * Storage contract behind telemetry upload: events are added one by one, read back as a list,
 * removed per uploaded EventBatch and aged out by purge. Each operation is deferred work returned
 * as a Completable or Single.
 */
package de.torvatec.connected.lib.telemetry.services.upload;

import de.torvatec.connected.lib.telemetry.event.EventBatch;
import de.torvatec.connected.lib.telemetry.event.TelemetryEvent;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Persistent queue of telemetry events waiting for upload.
 */
public interface TelemetryEventQueue {
    Completable add(TelemetryEvent event);

    /**
     * Every event still queued, oldest first.
     */
    Single<List<TelemetryEvent>> pending();

    /**
     * Removes the events of an uploaded envelope.
     */
    Completable removeEnvelope(EventBatch envelope);

    /**
     * Drops events that stayed in the queue too long.
     */
    Completable purge();
}
