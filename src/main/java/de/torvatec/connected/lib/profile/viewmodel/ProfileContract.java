/*
 * Declares the profile screen's view model: two display values, an untyped stream of routes, and
 * one callback per user action, with separate confirm and cancel calls for logout.
 */
package de.torvatec.connected.lib.profile.viewmodel;

import io.reactivex.Observable;

/**
 * View model of the profile screen: the user's name, the ConnectedDrive link, logout, PIN change
 * and password reset, each click answered by a route on {@link #observeRoutes()}.
 */
public interface ProfileContract {

    boolean isConnectedDriveEnabled();

    String getUserName();

    Observable observeRoutes();

    void onConnectedDriveLinkClick();

    void onLogoutClick();

    void onLogoutConfirmed();

    void onLogoutCancelled();

    void onChangePinClick();

    void onChangePinConfirmed();

    void onResetPasswordClick();
}
