/*
 * Handles the remote software update settings screen. Toggles for automatic download and
 * Wi-Fi-only download are tracked in analytics and written to the settings repository, and a
 * single event stream tells the view what to show. That stream merges LoadSettingsRoute and
 * SaveSettingsRoute events pushed by this class with one ActualSettingsRoute for every settings
 * value the repository emits. Enabling automatic download is gated on the session controller,
 * while confirmWifiUsage resets the controller and stores the setting directly.
 */
package de.torvatec.connected.lib.settings.view_models.rsu;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.remote_software_update.d.SettingsRoute;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

/**
 * Common implementation for Settings Route software update.
 * This class will check for permissions and set the autoDownloadEnabled setting.
 */
public final class RsuViewModelImpl implements RsuViewModel {

    private final RsuSettingsRepository rsuSettingsStorage;
    private final SessionController permissionService;
    private final Analytics analyticsSender;

    private final PublishRelay<SettingsRoute> eventRelay = PublishRelay.create();
    private final Observable<SettingsRoute> settingsEvents;
    private final Observable<SettingsRoute> allEvents;

    public RsuViewModelImpl(final RsuSettingsRepository rsuSettingsStorage,
                            final SessionController permissionService,
                            final Analytics analyticsSender) {
        this.rsuSettingsStorage = rsuSettingsStorage;
        this.permissionService = permissionService;
        this.analyticsSender = analyticsSender;
        settingsEvents = rsuSettingsStorage.observeSettings().map(settings -> (SettingsRoute) new SettingsRoute.ActualSettingsRoute(settings));
        // The merged stream forwards events from both sources as they arrive; relay events pushed
        // before a view subscribes are not replayed.
        allEvents = Observable.merge(CollectionsKt.listOf(eventRelay, settingsEvents));
    }

    @Override
    public Observable<SettingsRoute> getEvents() {
        return allEvents;
    }

    @Override
    public void setAutoDownloadEnabled(final boolean enabled) {
        // Enabling is stored only when the session's current loading value is true; otherwise a
        // LoadSettingsRoute is emitted and nothing is written. Disabling always goes straight to
        // storage.
        if (enabled && !(Boolean) permissionService.observeLoading().getValue()) {
            eventRelay.accept(SettingsRoute.LoadSettingsRoute.INSTANCE);
        } else {
            setAutoDownload(enabled);
        }
    }

    @Override
    public void setWifiOnly(final boolean enabled) {
        if (enabled) {
            analyticsSender.track(AnalyticsEvent.RSU_WIFI_ONLY_ENABLED);
        } else {
            analyticsSender.track(AnalyticsEvent.RSU_WIFI_ONLY_DISABLED);
        }
        rsuSettingsStorage.setOnlyOverWifiEnabled(enabled);
    }

    @Override
    public void confirmWifiUsage() {
        // Resets the session state first, then stores true without the check in
        // setAutoDownloadEnabled.
        permissionService.reset();
        setAutoDownload(true);
    }

    @Override
    public void cancelWifiWarning() {
        eventRelay.accept(SettingsRoute.SaveSettingsRoute.INSTANCE);
    }

    @Override
    public void confirmWifiOffWarning() {
        analyticsSender.track(AnalyticsEvent.RSU_WIFI_OFF_WARNING_CONFIRMED);
        // Goes through setWifiOnly, so both the confirmation event and RSU_WIFI_ONLY_DISABLED are
        // tracked.
        setWifiOnly(false);
    }

    private void setAutoDownload(final boolean enabled) {
        if (enabled) {
            analyticsSender.track(AnalyticsEvent.RSU_AUTO_DOWNLOAD_ENABLED);
        } else {
            analyticsSender.track(AnalyticsEvent.RSU_AUTO_DOWNLOAD_DISABLED);
        }
        rsuSettingsStorage.setAutomaticDownloadEnabled(enabled);
    }
}
