/*
 * Returns the very vehicle list instance it receives, unchanged; no element is copied, removed or
 * reordered.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import io.reactivex.functions.Function;

import java.util.List;

final class VehicleListIdentity<T, R> implements Function<List<Vehicle>, List<Vehicle>> {

  public static final VehicleListIdentity instance = new VehicleListIdentity();

  @Override
  public List<Vehicle> apply(List<Vehicle> it) {
    return it;
  }
}
