package de.torvatec.connected.lib.vehicle.charging;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;

import rx.Single;

/**
 * Represents the charging profile respository to retrieve charging profile information.
 */
public interface ChargingProfileRepository {

  /**
   * Retrieves the charging profile for a given vehicle.
   *
   * @param vin         The vin of the vehicle to retrieve the profile from.
   * @param reloadCache If set to true, the cached profile is ignored and
   *                    a more recent one is loaded.
   * @return An observable that emits a {@link ChargingProfile}.
   */
  Single<ChargingProfile> getChargingProfile(String vin,
                                              boolean reloadCache);

  /**
   * Caches the given charging profile.
   *
   * @param profile The profile to be cached.
   */
  void cacheProfile(ChargingProfile profile);
}
