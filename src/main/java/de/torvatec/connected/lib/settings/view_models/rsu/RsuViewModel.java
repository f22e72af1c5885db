package de.torvatec.connected.lib.settings.view_models.rsu;

import de.torvatec.connected.lib.remote_software_update.d.SettingsRoute;

import io.reactivex.Observable;

/**
 * ViewModel for the remote software update settings.
 */
public interface RsuViewModel {

    /**
     * Represents the Settings routes.
     *
     * @return Observable with {@link SettingsRoute}.
     */
    Observable<SettingsRoute> getEvents();

    /**
     * Sets whether or not the download should be enabled.
     * If permissions are not granted it return permission route.
     */
    void setAutoDownloadEnabled(final boolean enabled);

    /**
     * Enable or disable wifi only files download.
     */
    void setWifiOnly(final boolean enabled);

    /**
     * Set automatic download enabled and reset permissions status.
     */
    void confirmWifiUsage();

    /**
     * Reject automatic download Wifi usage.
     */
    void cancelWifiWarning();

    /**
     * Disables wifi only files download.
     */
    void confirmWifiOffWarning();
}
