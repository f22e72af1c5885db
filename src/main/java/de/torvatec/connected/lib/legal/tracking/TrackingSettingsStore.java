package de.torvatec.connected.lib.legal.tracking;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Stores information on the user's analytics tracking preference.
 */

public class TrackingSettingsStore implements TrackingSettings {

    private PreferenceStore preferences;

    /**
     * Public constructor.
     *
     * @param preferences instance of PreferenceStore implementation
     */
    public TrackingSettingsStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    // The stored flag holds the inverse of the tracking choice
    @Override
    public boolean getTrackAnalytics() {
        // An absent key reads as false, so tracking is on until the user turns it off; the stored
        // flag is the inverse of the choice.
        return !preferences.getBooleanOrFalse("trackAnalytics");
    }

    @Override
    public void setTrackAnalytics(boolean trackAnalytics) {
        // Store the inverse so getTrackAnalytics returns the value passed here.
        preferences.putBoolean("trackAnalytics", !trackAnalytics);
    }
}
