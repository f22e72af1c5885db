/*
 * Holds the static creation logic used by the first-time-use factories. One method builds the
 * tutorial presenter, reading a boolean resource flag to supply one of its constructor arguments.
 * The other passes its six arguments unchanged to PermissionsPresenter.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsContract;
import de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsPresenter;
import de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialContract;
import de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialPresenter;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;

public class FirstTimeUseModule {
    /**
     * Resources.getBoolean throws Resources.NotFoundException if the flag's id is missing, so
     * tutorial creation fails in that case; the flag is read again on every call, not cached.
     */
    public static TutorialContract createFirstTimeUseTutorial(Resources resources, UserPreferencesContract userPreferences, Analytics tracker) {
        return new TutorialPresenter(userPreferences, resources.getBoolean(ResourceIds.BenderMenuConstants.SHOULD_DISPLAY_FIRST_TIME_USE_CONTROL_TUTORIAL), tracker);
    }

    public static PermissionsContract createFirstTimeUseController(UserPreferencesContract userPreferences, Launcher permissionChecker,
                                                                   SessionController userSession, Analytics logger, io.reactivex.disposables.CompositeDisposable disposables, RsuSettingsRepository settingsStore) {
        return new PermissionsPresenter(userPreferences, permissionChecker, userSession, logger, disposables, settingsStore);
    }
}
