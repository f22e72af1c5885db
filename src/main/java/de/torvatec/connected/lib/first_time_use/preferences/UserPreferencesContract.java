/*
 * Boolean flags for the tutorial and the permission screen, each with a getter and a setter;
 * UserPreferences keeps them in preferences.
 */
package de.torvatec.connected.lib.first_time_use.preferences;

/**
 * How far the user got through the first time use: the tutorial and the permission screen.
 */
public interface UserPreferencesContract {

    boolean isTutorialCompleted();

    void setTutorialCompleted(boolean completed);

    boolean isPermissionsSelected();

    void setPermissionsSelected(boolean selected);
}
