package de.torvatec.connected.lib.settings.provider;

import de.torvatec.connected.lib.settings.model.RsuUserSettings;

import io.reactivex.Observable;

/**
 * Implementations must emit a fresh RsuUserSettings after each setter so observers see both flags
 * together.
 */
public interface RsuSettingsRepository {

    /**
     * Set whether automatic downloads and installations are enabled.
     *
     * @param enabled Flag that indicates if automatic download and installation should be enabled.
     */
    void setAutomaticDownloadEnabled(boolean enabled);

    /**
     * Sets whether downloads and installations are enabled only over Wi-Fi.
     *
     * @param enabled Flag that indicates if downloads and installations should be enabled only over
     *                Wi-Fi.
     */
    void setOnlyOverWifiEnabled(boolean enabled);

    /**
     * Observe the {@link RsuUserSettings} which hold information about automatic download and
     * installation.
     *
     * @return an observer which holds {@link RsuUserSettings}.
     */
    Observable<RsuUserSettings> observeSettings();
}
