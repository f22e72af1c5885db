/*
 * Keeps only vehicles whose supportsRemoteSoftwareUpgrade returns true; a null vehicle throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Predicate;

final class VehicleEligibilityFilter<T> implements Predicate<Vehicle> {

  public static final VehicleEligibilityFilter instance = new VehicleEligibilityFilter();

  @Override
  public boolean test(Vehicle vehicle) {
    return vehicle.supportsRemoteSoftwareUpgrade();
  }
}
