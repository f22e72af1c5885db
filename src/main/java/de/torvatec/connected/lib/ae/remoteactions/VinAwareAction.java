package de.torvatec.connected.lib.ae.remoteactions;

/**
 * A remote service action that operates on a vehicle VIN which it receives from via {@link #setVin(String)}
 * e.g. {@link de.torvatec.connected.lib.vehicle.info.Vehicle#getVin()}
 * If no VIN was set the operation may not be executed at all.
 */
public interface VinAwareAction extends RemoteFunctionAction {

    /**
     * Sets the active VIN.
     *
     * @param vin The VIN to set.
     */
    void setVin(String vin);
}
