/*
 * Persists the drawer's current section as a long under one fixed preference key. It widens the
 * int on each write and narrows the long back to int on each read.
 */
package de.torvatec.connected.lib.navigation_drawer.section;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Stores the current navigation drawer section in the given {@link PreferenceStore}.
 */
public final class SharedPrefsNavigationDrawerSectionStore implements NavigationDrawerSectionStore {
    private final PreferenceStore sharedPreferences;
    private final String sectionKey;

    @Override
    public int getCurrentSection() {
        // Narrowing back to int is lossless for values stored by setCurrentSection, which only
        // ever widens an int.
        int section = (int)this.sharedPreferences.getLong(this.sectionKey);
        return section;
    }

    @Override
    public void setCurrentSection(int section) {
        this.sharedPreferences.putLong(this.sectionKey, (long)section);
    }

    public SharedPrefsNavigationDrawerSectionStore(PreferenceStore sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.sectionKey = "navigationDrawerCurrentSection";
    }
}
