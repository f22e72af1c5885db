/*
 * Builds the profile view model: two boolean resource flags are read, then passed with the login
 * state, logout-reason relay, analytics and portal URL provider into a ProfileViewModel, which is
 * returned as a ProfileContract.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.portalurl.gateway.PortalUrlProvider;
import de.torvatec.connected.lib.profile.viewmodel.ProfileContract;
import de.torvatec.connected.lib.profile.viewmodel.ProfileViewModel;

public class NavigationModule {

    /**
     * Static, so no module instance is needed; a new view model is created on each call.
     */
    public static ProfileContract provideNavigation(final LoginState loginState,
                                                    final com.jakewharton.rxrelay2.Relay<LogoutReason> logoutReason,
                                                    final Analytics analytics,
                                                    final Resources resources,
                                                    final PortalUrlProvider portalUrlProvider) {

        // Both flags are bool resources, so resource qualifiers can change them without code
        // changes.
        final boolean shouldRouteToResetPasswordFormScreen =
                resources.getBoolean(R.bool.SHOULD_ROUTE_TO_RESET_PASSWORD_FORM_SCREEN);
        final boolean shouldShowProfileConnectedPortalMenu =
                resources.getBoolean(R.bool.SHOW_PROFILE_CONNECTED_PORTAL);

        // The two flags go after the portal URL provider, reset-password routing first; since both
        // are booleans, swapping them would still compile.
        return new ProfileViewModel(loginState, logoutReason, analytics,
                portalUrlProvider, shouldRouteToResetPasswordFormScreen,
                shouldShowProfileConnectedPortalMenu);
    }
}
