/*
 * Declares what the navigation drawer needs from its view. It has RxJava streams for connection,
 * login, vehicle, marketing-switch and smart-access state, and synchronous queries such as online
 * status, user name and e-mail. It also has callbacks named for each menu entry, and commands to
 * show or hide loading, refresh the menu, open the drawer and handle an incoming Intent.
 * Implementations decide the threading and what each stream emits.
 */
package de.torvatec.connected.lib.navigation_drawer.view;

import android.content.Intent;

import de.torvatec.connected.lib.actions.NavigationRoute;
import de.torvatec.connected.lib.apis.marketing_switch.model.MarketingSwitchRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface NavigationDrawerView {
    Observable<Boolean> observeConnectionState();

    Observable<Boolean> observeLoginState();

    /**
     * Unlike the Observables here, a Single delivers exactly one value or an error.
     */
    Single<Boolean> observeRemoteStatus();

    /**
     * A Completable signals only completion or an error and carries no value.
     */
    Completable observeCompletion();

    boolean isOnline();

    String getUserName();

    String getUserEmail();

    Observable<NavigationRoute> observeVehicleState();

    void setCurrentSection(int section);

    int getCurrentSection();

    void onRetry();

    void onProfileOpened();

    void onFeedbackOpened();

    void onLegalOpened();

    void onSettingsOpened();

    void onHelpOpened();

    void onSignOut();

    boolean isFeatureEnabled();

    void onResume();

    void showLoading();

    void hideLoading();

    Observable<MarketingSwitchRoute> observeMarketingSwitch();

    Observable<SmartAccessBaseRoute> observeSmartAccessState();

    Observable<SmartAccessIntentRoute> observeSmartAccessUpdates();

    void refreshMenu();

    boolean isSmartAccessAvailable();

    void openDrawer();

    boolean isMenuOpen();

    void handleIntent(Intent intent);
}
