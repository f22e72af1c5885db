/*
 * Builds VehicleNavigationToDestinationInfo by passing distance, time, remaining distance,
 * remaining time and progress to its constructor unchanged and in that order, with no null or
 * range checks.
 */
package de.torvatec.connected.lib.a4a.cds.models;

public final class VehicleNavigationToDestinationFactory implements IVehicleNavigationToDestinationFactory {

    @Override
    public VehicleNavigationToDestinationInfo createVehicleNavigationToDestinationInfo(final Double distance, final Integer time,
                                                                                       final Double remainingDistance, final Integer remainingTime, final Integer progress) {
        return new VehicleNavigationToDestinationInfo(distance, time, remainingDistance, remainingTime, progress);
    }

}
