/*
 * Saves latitude and longitude as two doubles in PreferenceStore and reads them back as a LatLng.
 */
package de.torvatec.connected.lib.telemetry.storage;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Keeps the last telemetry location in the preferences.
 */
public final class PreferencesLastLocationStore implements LastLocationStore {

    private static final String KEY_LATITUDE = "telemetryLastLatitude";
    private static final String KEY_LONGITUDE = "telemetryLastLongitude";

    private final PreferenceStore preferenceStore;

    public PreferencesLastLocationStore(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public LatLng getLastLocation() {
        // Both keys must exist, otherwise the result is null. Before the first setLastLocation, or
        // if only one value was written, no location is returned.
        if (!preferenceStore.contains(KEY_LATITUDE) || !preferenceStore.contains(KEY_LONGITUDE)) {
            return null;
        }
        return new LatLng(preferenceStore.getDouble(KEY_LATITUDE), preferenceStore.getDouble(KEY_LONGITUDE));
    }

    @Override
    public void setLastLocation(LatLng latLng) {
        // Two separate writes; a null latLng throws NullPointerException before either is stored.
        preferenceStore.putDouble(KEY_LATITUDE, latLng.latitude);
        preferenceStore.putDouble(KEY_LONGITUDE, latLng.longitude);
    }
}
