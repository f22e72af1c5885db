package de.torvatec.connected.lib.vehicle.polling;

/**
 * Can be used to start regular, background updates of vehicle information, e.g. included vehicle status information.
 */
public interface VehicleUpdateScheduler {
    /**
     * <p>Starts vehicle updates.</p>
     */
    void start();

    /**
     * <p>Stops vehicle updates.</p>
     */
    void stop();
}
