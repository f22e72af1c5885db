/*
 * Lifecycle contract for car telemetry: start with a vehicle listener service, then stop.
 */
package de.torvatec.connected.lib.telemetry.manager;

import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;

public interface CarTelemetry {
    void start(IA4AVehicleListenerService vehicleListenerService);
    void stop();
}
