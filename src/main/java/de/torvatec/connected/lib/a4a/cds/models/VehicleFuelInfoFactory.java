/*
 * Builds VehicleFuelInfo by passing range, percent and warning to its constructor unchanged, nulls
 * included.
 */
package de.torvatec.connected.lib.a4a.cds.models;

public final class VehicleFuelInfoFactory implements IVehicleFuelInfoFactory {

    @Override
    public VehicleFuelInfo createVehicleFuelInfo(final Integer range, final Integer percent, final Boolean warning) {
        return new VehicleFuelInfo(range, percent, warning);
    }

}
