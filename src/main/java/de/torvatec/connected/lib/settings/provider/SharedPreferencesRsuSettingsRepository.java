package de.torvatec.connected.lib.settings.provider;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.settings.model.RsuUserSettings;

import io.reactivex.Observable;

/**
 * This class saves and gets the required values to automatically download and install the RSU
 * via SharedPreferences.
 */
public final class SharedPreferencesRsuSettingsRepository implements RsuSettingsRepository {
    private final PreferenceStore sharedPreferencesWrapper;
    private final Resources resources;
    private final String automaticDownloadKey;
    private final String wifiOnlyKey;
    private final BehaviorRelay<RsuUserSettings> settingsSubject;

    public SharedPreferencesRsuSettingsRepository(PreferenceStore sharedPreferencesWrapper,
            Resources resources) {
        this.sharedPreferencesWrapper = sharedPreferencesWrapper;
        this.resources = resources;
        automaticDownloadKey = "settingAutomaticDownloadKey";
        wifiOnlyKey = "settingWifiOnlyKey";
        // The relay is seeded from storage so new subscribers get the current settings at once,
        // before any setter runs.
        settingsSubject = BehaviorRelay.createDefault(buildSettings());
    }

    /**
     * Sets whether automatic downloads and installations are enabled.
     *
     * @param enabled Flag that indicates if automatic download and installation should be enabled.
     */
    @Override
    public void setAutomaticDownloadEnabled(boolean enabled) {
        sharedPreferencesWrapper.putBoolean(automaticDownloadKey, enabled);
        // The store is written before the snapshot is rebuilt, because buildSettings reads back
        // from the store. Done in the other order, the emitted value would be stale.
        settingsSubject.accept(buildSettings());
    }

    /**
     * Sets whether downloads and installations are enabled only over Wi-Fi.
     *
     * @param enabled Flag that indicates if downloads and installations should be enabled only over
     *                WiFi.
     */
    @Override
    public void setOnlyOverWifiEnabled(boolean enabled) {
        sharedPreferencesWrapper.putBoolean(wifiOnlyKey, enabled);
        settingsSubject.accept(buildSettings());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<RsuUserSettings> observeSettings() {
        // hide() keeps callers from pushing values into the relay.
        return settingsSubject.hide();
    }

    /**
     * A missing key falls back to the resource default, so a user who never changed a setting
     * follows the configured default.
     */
    private RsuUserSettings buildSettings() {
        return new RsuUserSettings(sharedPreferencesWrapper.getBoolean(automaticDownloadKey,
                resources.getBoolean(R.bool.REMOTE_SOFTWARE_UPDATE_DEFAULT_SETTING_AUTOMATIC_DOWNLOAD)),
                sharedPreferencesWrapper.getBoolean(wifiOnlyKey,
                        resources.getBoolean(R.bool.REMOTE_SOFTWARE_UPDATE_DEFAULT_SETTING_WIFI_ONLY)));
    }
}
