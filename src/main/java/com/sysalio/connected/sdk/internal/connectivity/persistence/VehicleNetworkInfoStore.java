/*
 * Storage contract for per-VIN Wi-Fi credentials: saving, looking up, listing and deleting entries
 * by VIN or by SSID, plus reporting the VIN of the most recent save.
 */
package com.sysalio.connected.sdk.internal.connectivity.persistence;

import com.sysalio.connected.sdk.internal.connectivity.VehicleNetworkInfo;

import java.security.GeneralSecurityException;
import java.util.List;

public interface VehicleNetworkInfoStore {

    void save(VehicleNetworkInfo vehicleNetworkInfo) throws GeneralSecurityException;

    boolean hasVIN(String vin);

    String getLastConnectedVin();

    /**
     * Returns a list of vehicle network infos.
     * Password is decrypted.
     *
     * @return list of vehicle network infos
     */
    List<VehicleNetworkInfo> getAll();

    void delete(String vin);

    void deleteBySsid(String ssid);

    VehicleNetworkInfo getByVIN(String vin);

    VehicleNetworkInfo getBySSID(String ssid);
}
