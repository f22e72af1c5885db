/*
 * Drives the shared AppStart helpers in the order they require: gateway, the optional account,
 * app, launch, then login and permissions. Each screen is printed through AppStart.onScreen, and
 * after login the drawer's checked section and its content fragment are printed too.
 */
package de.torvatec.connected.lib;

import com.google.android.material.navigation.NavigationView;

import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Starts the app with Robolectric as its host (the README's start command; not one of the tests): the
 * gateway stand-in, the application as the manifest names it, the launcher's screen and the screens that
 * follow, each printed with the texts it shows. Given -Dapp.email and -Dapp.password, the stand-in holds
 * that account (with the vehicle -Dapp.vin) and the user logs in, landing on the drawer's Vehicle screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AppRun {

    @Test
    public void run() {
        String email = System.getProperty("app.email");
        // The empty default lets a run with an e-mail but no password property still log in, with
        // an empty password.
        String password = System.getProperty("app.password", "");
        GatewayStandIn gateway = AppStart.gateway();
        System.out.println("gateway stand-in at " + AppStart.GATEWAY_BASE_URL);
        // Without an e-mail, no account is created and the run stops at the login screen.
        if (email != null) {
            String vin = System.getProperty("app.vin", "WBY1Z21000V000001");
            AppStart.account(gateway, email, password, vin);
            System.out.println("it holds the account " + email + " with the vehicle " + vin);
        }
        // Set before app() and launch, so every screen from the launcher on is printed.
        AppStart.onScreen = screen -> System.out.println("screen: " + screen);
        AppStart.app();
        LoginActivity login = AppStart.launch();
        if (email != null) {
            System.out.println("logging in as " + email);
            // login returns whatever screen opens next; allowPermissions throws an AssertionError
            // naming that screen if it is not the permission screen.
            NavigationDrawerActivity drawer = AppStart.allowPermissions(AppStart.login(login, email, password));
            NavigationView sections = drawer.findViewById(R.id.navigation_drawer_view);
            // getCheckedItem returns null when no item is checked, and the run would then end with
            // a NullPointerException.
            System.out.println("drawer section: " + sections.getCheckedItem().getTitle() + " ("
                    + drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout)
                    .getClass().getSimpleName() + ")");
        }
    }
}
