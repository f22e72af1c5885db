/*
 * Turns profile screen clicks into routes for the fragment and reports most of them to analytics.
 * Clicks push route objects into one relay; observeRoutes merges that relay with a derived stream
 * in which ReviewAction triggers a portal URL request whose result becomes a ConnectedDriveWebsite
 * route. Logout confirmation goes to the injected logout relay instead and emits no route. The two
 * boolean flags are fixed at construction and decide whether the portal section is shown and which
 * reset password route is pushed.
 */
package de.torvatec.connected.lib.profile.viewmodel;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.actions.WebsiteAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.portalurl.gateway.PortalUrlProvider;
import de.torvatec.connected.lib.genericerrors.RequestException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * {@link ProfileContract} implementation
 */
public final class ProfileViewModel implements ProfileContract {

    private final LoginState userProfile;
    /**
     * Receives USER_SELECTED_LOGOUT when the user confirms logout; this class never reads from it.
     */
    private final Relay<LogoutReason> takeUserToLoginScreen;
    private final Analytics analyticsSender;
    private final PortalUrlProvider profileService;
    /**
     * Selects NotificationAction over LocationAction in onResetPasswordClick.
     */
    private final boolean isChinaAccount;
    private final boolean isConnectedDriveEnabled;

    /*
    The whole thing is built using one stream - no matter which
    action is clicked, the result is pushed to this stream.
    */

    public ProfileViewModel(final LoginState userProfile, final Relay<LogoutReason> takeUserToLoginScreen,
                            final Analytics analyticsSender, final PortalUrlProvider profileService,
                            final boolean isChinaAccount, final boolean isConnectedDriveEnabled) {

        this.userProfile = userProfile;
        this.takeUserToLoginScreen = takeUserToLoginScreen;
        this.analyticsSender = analyticsSender;
        this.profileService = profileService;
        this.isChinaAccount = isChinaAccount;
        this.isConnectedDriveEnabled = isConnectedDriveEnabled;


    }

    // Every route requested by the UI is pushed to this relay.
    private final PublishRelay<WebsiteAction> nextIntentRelay = PublishRelay.create();

    @Override
    public final boolean isConnectedDriveEnabled() {
        return isConnectedDriveEnabled;
    }

    @Override
    public final String getUserName() {
        return userProfile.getFirstName();
    }

    @Override
    public final Observable observeRoutes() {
        // Each call builds a new merged stream with its own filtered request chain, so two
        // subscribers would each start their own URL request per ReviewAction.
        final Observable stream = Observable.merge(nextIntentRelay, createRouteStream());
        return RxUtilsKt.observeOnMain(stream);
    }

    @Override
    public final void onConnectedDriveLinkClick() {
        // Because observeRoutes merges the relay with a branch filtered on ReviewAction, this one
        // push both reaches the fragment directly, showing the loading dialog, and starts the
        // portal URL request.
        nextIntentRelay.accept(WebsiteAction.ReviewAction.INSTANCE);
    }

    @Override
    public final void onLogoutClick() {
        nextIntentRelay.accept(WebsiteAction.CallAction.INSTANCE);
        analyticsSender.track(AnalyticsEvent.LOGOUT_BUTTON_TAPPED_FROM_PROFILE_SETTINGS);
    }

    @Override
    public final void onLogoutConfirmed() {
        // Confirmation goes to the logout relay rather than the route stream, so the fragment
        // receives no route for it.
        takeUserToLoginScreen.accept(LogoutReason.USER_SELECTED_LOGOUT);
        analyticsSender.track(AnalyticsEvent.LOGOUT_DIALOG_FROM_PROFILE_SETTINGS_APPROVED);
    }

    @Override
    public final void onLogoutCancelled() {
        analyticsSender.track(AnalyticsEvent.LOGOUT_DIALOG_FROM_PROFILE_SETTINGS_CANCELLED);
    }

    @Override
    public final void onChangePinClick() {
        nextIntentRelay.accept(WebsiteAction.ShareAction.INSTANCE);
    }

    @Override
    public final void onChangePinConfirmed() {
        nextIntentRelay.accept(WebsiteAction.ProfileAction.INSTANCE);
        analyticsSender.track(AnalyticsEvent.CHANGE_PIN_SCREEN_OPENED);
    }

    @Override
    public final void onResetPasswordClick() {
        // Example: with isChinaAccount true the fragment opens ResetPasswordCNActivity, otherwise
        // it shows ResetPasswordDialog; the analytics event is the same either way.
        if (isChinaAccount) {
            nextIntentRelay.accept(WebsiteAction.NotificationAction.INSTANCE);
        } else {
            nextIntentRelay.accept(WebsiteAction.LocationAction.INSTANCE);
        }

        analyticsSender.track(AnalyticsEvent.RESET_PASSWORD_SCREEN_OPENED_FROM_PROFILE_SETTINGS);
    }

    private Observable createRouteStream() {
        // Example: one link tap pushes ReviewAction; the filter passes it, flatMap starts
        // getPortalUrl with the user's account type and country, and the returned string is mapped
        // to ConnectedDriveWebsite(url). With flatMap, two quick taps start two requests and both
        // results are emitted in the order they complete.
        return nextIntentRelay
                .filter(RouteFilter.INSTANCE)
                .flatMap(new Function() {

                    @Override
                    public Object apply(Object o) throws RequestException {
                        // A RequestException thrown here is delivered as an error, which
                        // terminates the whole merged stream for that subscriber.
                        return toLinkRouteStream((WebsiteAction) o);
                    }

                    public final Observable toLinkRouteStream(WebsiteAction it) throws RequestException {
                        Observable observeOnMain = RxUtilsKt.observeOnMain(
                                profileService.getPortalUrl(userProfile.getAccountType(),
                                        userProfile.getCountry()));
                        return observeOnMain.map(LinkToRouteMapper.INSTANCE);
                    }

                });
    }
}
