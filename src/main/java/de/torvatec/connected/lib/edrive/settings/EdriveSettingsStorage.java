package de.torvatec.connected.lib.edrive.settings;

import io.reactivex.Single;

/**
 * Central service for handling data which is persisted for the following sessions.
 */
public interface EdriveSettingsStorage {

    /**
     * Observe whether community data is enabled for the given vin.
     *
     * @param vin The vin whose settings should be read.
     * @return Whether community data is enabled, <tt>true</tt> if nothing is stored for the vin.
     */
    Single<Boolean> observeCommunityDataEnabled(String vin);

    /**
     * Saves the users choice whether he want's to include community data.
     *
     * @param vin                 The vin where the settings should be saved.
     * @param isCommunityDataEnabled <tt>true</tt> if the user sets the community data to enabled.
     */
    void saveCommunityDataEnabled(String vin, boolean isCommunityDataEnabled);
}
