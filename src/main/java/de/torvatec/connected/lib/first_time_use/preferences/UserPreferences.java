/*
 * Stores the two first time use flags as booleans in the PreferenceStore under fixed keys, with
 * one getter and setter pair per flag.
 */
package de.torvatec.connected.lib.first_time_use.preferences;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * First time use progress kept in the app's preferences.
 */
public final class UserPreferences implements UserPreferencesContract {
    /**
     * These strings are the stored keys; changing either one leaves values written under the old
     * string unread.
     */
    static final String TUTORIAL_COMPLETED_KEY = "first_time_use_tutorial_completed";
    static final String PERMISSIONS_SELECTED_KEY = "first_time_use_permissions_selected";

    private final PreferenceStore preferences;

    public UserPreferences(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isTutorialCompleted() {
        return preferences.getBooleanOrFalse(TUTORIAL_COMPLETED_KEY);
    }

    @Override
    public void setTutorialCompleted(boolean completed) {
        preferences.putBoolean(TUTORIAL_COMPLETED_KEY, completed);
    }

    @Override
    public boolean isPermissionsSelected() {
        return preferences.getBooleanOrFalse(PERMISSIONS_SELECTED_KEY);
    }

    @Override
    public void setPermissionsSelected(boolean selected) {
        // Written by PermissionsPresenter once the permission answers arrive;
        // TutorialVisibilityChecker reads it back through isPermissionsSelected.
        preferences.putBoolean(PERMISSIONS_SELECTED_KEY, selected);
    }
}
