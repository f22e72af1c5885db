/*
 * Stores the marketing switch screen flag under one fixed preference key, passing reads and writes
 * straight to PreferenceStore.
 */
package de.torvatec.connected.lib.marketingswitch.storage;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Keeps the flag in the app's preferences.
 */
public final class MarketingSwitchStorageImpl implements MarketingSwitchStorage {

    /**
     * Reads and writes share this key, so changing its text would leave any flag saved under the
     * old key unread.
     */
    private static final String SCREEN_SHOWN_KEY = "marketingSwitchScreenShown";

    private final PreferenceStore preferences;

    public MarketingSwitchStorageImpl(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isScreenShown() {
        return preferences.getBooleanOrFalse(SCREEN_SHOWN_KEY);
    }

    @Override
    public void setScreenShown(boolean shown) {
        preferences.putBoolean(SCREEN_SHOWN_KEY, shown);
    }
}
