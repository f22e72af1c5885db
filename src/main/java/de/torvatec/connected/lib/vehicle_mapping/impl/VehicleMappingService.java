/*
 * Declares the remote vehicle-mapping operations: adding a driver with a role, creating and
 * updating user profiles, linking a long VIN to a short one, and verifying, deleting and looking
 * up vehicles. Each call returns an RxJava 1 Observable, so the work runs when subscribed and
 * failures arrive through the error signal.
 */
package de.torvatec.connected.lib.vehicle_mapping.impl;

import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.VehicleMappingResponse;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

import rx.Observable;

public interface VehicleMappingService {

  /**
   * The Void type carries no value, so callers act on completion or on the error signal rather
   * than on emitted items.
   */
  Observable<Void> addDriver(String vin, String policyId, UserRole role, String firstName, String lastName);

  Observable<Void> updateBasicProfile(String country, String firstName, String lastName, String language,
      String street);

  Observable<String> fetchVehicleModel(String shortVin);

  Observable<Void> updateExtendedProfile(String country, String firstName, String lastName, String language,
      String street, String houseNumber);

  Observable<Void> updateUserProfile(String firstName, String lastName, String title, String address,
      String city, String state, String zipCode, String phoneNumber, String policyId);

  Observable<Void> createUserProfile(String firstName, String lastName, String title, String address,
      String city, String state, String zipCode, String phoneNumber, String policyId);

  Observable<Void> linkLongVin(String shortVin, String longVin);

  Observable<VehicleMappingResponse> fetchVehicleProfile(final String vin);

  Observable<Void> verifyVehicle(String oldShortVin, String newShortVin);

  Observable<Void> deleteVehicle(String vin);
}
