/*
 * Maps each vehicle to its VIN string, the form that the vin parameters of RsuController and
 * RsuInteractor accept.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Function;

final class VehicleIdMapper<T, R> implements Function<Vehicle, String> {

  public static final VehicleIdMapper instance = new VehicleIdMapper();

  @Override
  public String apply(Vehicle it) {
    return it.getVin();
  }
}
