/*
 * Each call rebuilds its key from the current LoginState user id, so a user switch shows the new
 * user's values at once. Values never set read as false.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * The RSU switches of the logged-in user, kept in the app's preferences under keys that name the
 * user, so each account has its own.
 */
public final class RsuPreferencesStore implements RsuSettings {
    /**
     * A key is the prefix plus the user id: user id "42" gives "rsu_auto_download_42".
     */
    static final String AUTO_DOWNLOAD_KEY = "rsu_auto_download_";
    static final String AUTO_INSTALL_KEY = "rsu_auto_install_";

    private final LoginState loginState;
    private final PreferenceStore preferences;

    public RsuPreferencesStore(LoginState loginState, PreferenceStore sharedPreferencesWrapper) {
        this.loginState = loginState;
        this.preferences = sharedPreferencesWrapper;
    }

    @Override
    public boolean isRsuIntroSeen() {
        // The intro flag is read from, and written to, the AUTO_DOWNLOAD_KEY key.
        return preferences.getBoolean(AUTO_DOWNLOAD_KEY + loginState.getUserId(), false);
    }

    @Override
    public void setRsuIntroSeen(boolean rsuIntroSeen) {
        preferences.putBoolean(AUTO_DOWNLOAD_KEY + loginState.getUserId(), rsuIntroSeen);
    }

    @Override
    public boolean isAutoInstall() {
        return preferences.getBoolean(AUTO_INSTALL_KEY + loginState.getUserId(), false);
    }

    @Override
    public void setAutoInstall(boolean doAutoInstall) {
        preferences.putBoolean(AUTO_INSTALL_KEY + loginState.getUserId(), doAutoInstall);
    }
}
