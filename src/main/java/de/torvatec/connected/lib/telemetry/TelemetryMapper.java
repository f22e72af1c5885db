/*
 * Contract for converting one decoded event into the telemetry model and for wrapping converted
 * events into one batch payload.
 */
package de.torvatec.connected.lib.telemetry;

import de.torvatec.connected.lib.telemetry.event.EventBatch;
import de.torvatec.connected.lib.telemetry.event.TelemetryEvent;
import de.torvatec.connected.lib.telemetry.location.Event2;

import java.util.List;

public interface TelemetryMapper {
    EventBatch buildPayload(List<TelemetryEvent> events);
    TelemetryEvent convert(Event2 event);
}
