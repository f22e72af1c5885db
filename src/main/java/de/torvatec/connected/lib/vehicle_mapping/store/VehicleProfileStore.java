/*
 * Contract for a local cache of the mapped vehicle and its user profile: setters and getters for
 * each value, plus clear to drop them all.
 */
package de.torvatec.connected.lib.vehicle_mapping.store;

import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

public interface VehicleProfileStore {

    void setVehicleModel(String vehicleModel);

    void setLongVin(String longVin);

    void setUserRole(UserRole userRole);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setTitle(String title);

    void setAddress(String address);

    void setCity(String city);

    void setState(String state);

    void setZipCode(String zipCode);

    void setPhoneNumber(String phoneNumber);

    void setPolicyId(String policyId);

    void setValidUserProfile(boolean isValidUserProfile);

    void setMarketChanged(boolean isMarketChanged);

    String getVehicleModel();

    String getLongVin();

    /**
     * The preference-backed implementation returns UNKNOWN, not null, when no role is stored.
     */
    UserRole getUserRole();

    String getSourceShortVin();

    String getSourceLongVin();

    String getPolicyId();

    boolean isValidUserProfile();

    boolean isMarketChanged();

    void clear();
}
