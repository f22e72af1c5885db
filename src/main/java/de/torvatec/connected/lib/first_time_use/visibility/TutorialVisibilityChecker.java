/*
 * Answers from two inputs: the device's Android version and the stored permission-screen flag.
 */
package de.torvatec.connected.lib.first_time_use.visibility;

import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;

/**
 * The permission screen of the first time use is shown until the user made a choice there; it
 * exists only where Android asks for permissions at run time (Android 6 and later).
 */
public final class TutorialVisibilityChecker implements TutorialVisibility {
    private final UserPreferencesContract userPreferences;
    private final DeviceInfo deviceInfo;

    public TutorialVisibilityChecker(UserPreferencesContract userPreferences, DeviceInfo deviceInfo) {
        this.userPreferences = userPreferences;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean shouldShowTutorial() {
        // Example: on a newer device this returns true until PermissionsPresenter stores the flag,
        // then false. On an older device it is always false, whether the flag is stored or not.
        return deviceInfo.isAtLeastMarshmallow() && !userPreferences.isPermissionsSelected();
    }
}
