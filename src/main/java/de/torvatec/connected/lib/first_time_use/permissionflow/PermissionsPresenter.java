/*
 * Holds the permission screen's state. From construction on, the automatic download setting is
 * mirrored from the settings repository into a relay. The screen gets the missing permissions,
 * asks the system for them and reports the answers to onPermissionsResult. That method logs each
 * answer, stores the flag and emits on the finished relay.
 */
package de.torvatec.connected.lib.first_time_use.permissionflow;

import android.content.pm.PackageManager;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.model.RsuUserSettings;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Asks for the app's permissions that are still missing, reports each answer, stores that the
 * user went through the screen and lets the permission states be read again.
 */
public final class PermissionsPresenter implements PermissionsContract {
    private final UserPreferencesContract userPreferences;
    private final Launcher permissionChecker;
    private final SessionController permissions;
    private final Analytics tracker;
    private final CompositeDisposable disposables;
    private final RsuSettingsRepository rsuSettings;
    /**
     * BehaviorRelay replays the latest setting to each new subscriber, so a screen that subscribes
     * after the first emission still gets the current value.
     */
    private final BehaviorRelay<Boolean> automaticDownload = BehaviorRelay.create();
    /**
     * PublishRelay does not replay, so a subscriber that attaches after onPermissionsResult misses
     * the finished event.
     */
    private final PublishRelay<Unit> finished = PublishRelay.create();

    public PermissionsPresenter(UserPreferencesContract userPreferences, Launcher permissionChecker,
            SessionController userSession, Analytics logger, CompositeDisposable disposables,
            RsuSettingsRepository settingsStore) {
        this.userPreferences = userPreferences;
        this.permissionChecker = permissionChecker;
        this.permissions = userSession;
        this.tracker = logger;
        this.disposables = disposables;
        this.rsuSettings = settingsStore;
        // Subscribed in the constructor, so the relay starts filling before any screen asks for
        // it. The subscription lives in the injected disposables and stops when clear runs.
        disposables.add(settingsStore.observeSettings()
                .map(RsuUserSettings::getAutomaticDownloadEnabled)
                .subscribe(automaticDownload, error -> { }));
    }

    @Override
    public String[] getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions.getPermissions()) {
            // Each permission the SessionController lists is checked one by one. For example, with
            // three permissions of which one is granted, two end up in missing.
            if (permissionChecker.checkPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            tracker.track(AnalyticsEvent.PERMISSIONS_SHOWN);
        }
        return permissions.toArray(missing);
    }

    @Override
    public void onPermissionsResult(String[] requested, int[] grantResults) {
        // Bounded by both arrays. An empty grantResults, which the system may return when the
        // request is interrupted, logs nothing, while the flow still completes.
        for (int i = 0; i < requested.length && i < grantResults.length; i++) {
            AnalyticsEvent event = grantResults[i] == PackageManager.PERMISSION_GRANTED
                    ? AnalyticsEvent.PERMISSION_ALLOWED : AnalyticsEvent.PERMISSION_DENIED;
            tracker.track(event, new Pair<>(ParamKey.PERMISSION_TYPE, requested[i]));
        }
        // Stored before finished is emitted, so whatever reacts to finished already sees the
        // choice recorded.
        userPreferences.setPermissionsSelected(true);
        permissions.reset();
        finished.accept(Unit.INSTANCE);
    }

    @Override
    public Observable<Boolean> observeAutomaticDownloadEnabled() {
        return automaticDownload;
    }

    @Override
    public void setAutomaticDownloadEnabled(boolean enabled) {
        rsuSettings.setAutomaticDownloadEnabled(enabled);
    }

    @Override
    public Observable<Unit> observeFinished() {
        return finished;
    }

    @Override
    public void clear() {
        disposables.clear();
    }
}
