package de.torvatec.connected.lib.navigation_drawer.intro;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;

public final class NavigationDrawerIntroStateImpl implements NavigationDrawerIntroState {
    private final LoginState userProfile;
    private final RsuSettings rsuPreferences;

    @Override
    public boolean isProfileIntroSeen() {
        // Reading also sets the flag to true, so after the first call it reports true.
        boolean seen = this.userProfile.getHasLearnedNavigationDrawer();
        this.userProfile.setHasLearnedNavigationDrawer(true);
        return seen;
    }

    @Override
    public boolean isRsuIntroSeen() {
        // Reads the RSU intro-seen flag and then always sets it to true, so after the first call it
        // reports true.
        boolean seen = this.rsuPreferences.isRsuIntroSeen();
        this.rsuPreferences.setRsuIntroSeen(true);
        return seen;
    }

    public NavigationDrawerIntroStateImpl(LoginState userProfile, RsuSettings rsuSharedPreferencesWrapper) {
        this.userProfile = userProfile;
        this.rsuPreferences = rsuSharedPreferencesWrapper;
    }

}
