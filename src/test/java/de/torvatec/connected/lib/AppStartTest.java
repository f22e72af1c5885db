/*
 * Runs the app's start end to end through AppStart, each test first resetting process state and
 * starting the gateway with AppStart.gateway. The first test follows a fresh start from the
 * launcher through market configuration, consent and tutorial to the login screen, reading the
 * screens back from AppStart.OPENED in the order they opened. The second creates an account and
 * logs in, then starts from the launcher twice to check how the login state and a saved PIN choose
 * the next screen. The third declines the consent and checks that the start stops.
 */
package de.torvatec.connected.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.legal.views.GdprWebActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import gateway.GatewayStandIn;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's start: the application class named in the manifest, then its launcher screen and its routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {

    @Test
    public void firstStartRoutesThroughMarketConfigurationConsentAndTutorialToTheLogin() {
        AppStart.gateway();
        ConnectedAppImpl app = AppStart.app();
        // The application Robolectric created from @Config must be the one the app publishes as
        // its singleton.
        assertSame(app, ConnectedApp.INSTANCE);
        // The base-URL setting must name the gateway's address, or the app's requests would not
        // reach it.
        assertEquals(AppStart.GATEWAY_BASE_URL, app.getString(R.string.GATEWAY_API_BASE_URL));

        LoginActivity login = AppStart.launch();

        // OPENED lists the screens in the order launch() opened them: launcher, consent, tutorial,
        // login.
        FragmentActivity startup = (FragmentActivity) AppStart.OPENED.get(0);
        assertTrue(startup instanceof StartupActivity);
        ConfigurationLoadingFragment loading = (ConfigurationLoadingFragment) startup.getSupportFragmentManager()
                .findFragmentById(R.id.startup_container);
        // Once the configuration has loaded, the loading area is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, loading.requireView().findViewById(R.id.configuration_loading_area).getVisibility());
        Activity consent = AppStart.OPENED.get(1);
        assertTrue(consent instanceof GdprWebActivity);
        // Accepting both conditions finishes the consent with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        assertTrue(AppStart.OPENED.get(2) instanceof FirstTimeUseTutorialActivity);
        assertSame(login, AppStart.OPENED.get(3));
    }

    @Test
    public void laterStartsRouteByLoginPinAndPermissionChoice() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", "WBT9H84063A272414");
        Activity permissions = AppStart.login(AppStart.launch(), "max@example.com", "secret1");
        assertTrue(permissions instanceof FirstTimeUsePermissionsActivity);

        // logged in without a PIN: the login screen again
        AppStart.start();
        assertTrue(AppStart.next() instanceof LoginActivity);
        // with a PIN, and the permissions not chosen yet: the permission screen; the market configuration loads
        AppStart.app().getLockManager().savePin("1357");
        AppStart.start();
        assertTrue(AppStart.next() instanceof FirstTimeUsePermissionsActivity);
        // The gateway records every request; the start must have fetched the market configuration
        // for the account's country.
        assertTrue(gateway.received().stream().anyMatch(r -> r.path.equals("/clients/android.de.torvatec.connected.lib/configuration/DE")));
    }

    @Test
    public void decliningTheConsentEndsTheStart() {
        AppStart.gateway();
        AppStart.app();
        Activity startup = AppStart.start();
        GdprWebActivity consent = AppStart.next();

        // Empty params accept no condition.
        AppStart.answerConsent(consent, "{}");
        AppStart.returnResult(consent, startup);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(consent).getResultCode());
        assertTrue(startup.isFinishing());
        // Nothing further is started after the decline.
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
    }
}
