/*
 * Creates telemetry events from phone coordinates, or from a vehicle status plus trip start and
 * end flags.
 */
package de.torvatec.connected.lib.telemetry.event.factory;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.telemetry.location.Event2;

public interface TelemetryEventFactory {
    Event2 createPhoneEvent(double latitude, double longitude);

    Event2 createCarEvent(A4AVehicleStatus status, boolean tripStart, boolean tripEnd);
}
