/*
 * Checks what the web add-on screens load. After login, the app hub opens from the drawer, and its
 * exact URL is compared. The debug screen is then started with an explicit Intent, and its
 * connected command and beta testing rows are tapped in turn, each opening its screen. Those
 * screens' web view loads or texts are then checked.
 */
package de.torvatec.connected.lib.app_hub;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.views.DebugActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import gateway.GatewayStandIn;

/**
 * The web add-ons. The app hub from the drawer; beta testing and connected command from the
 * debug screen, the one place the code opens them (no screen of this build opens the debug screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class WebAddOnsTest {

    @Test
    public void theAppHubBetaTestingAndConnectedCommand() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        AppStart.openDrawerItem(drawer, R.id.app_hub_drawer_item);
        // The account was created without a car, so the URL carries an empty vin= and the mgu, ipa
        // and carCloud flags are false.
        assertEquals("http://localhost:8450/hub?target=android-bmw&brand=BMW&vin=&mgu=false&ipa=false&carCloud=false", page(AppStart.next()));

        Activity debug = AppStart.open(new Intent(drawer, DebugActivity.class));
        debug.findViewById(R.id.debug_section_connected_command_webview).performClick();
        // The web view's id comes from another module's R class, not the app's own R.
        WebView command = AppStart.next().findViewById(de.prinolix.bmw.humorbot50.R.id.humorbot_50_web_view);
        assertEquals("http://localhost:8450", Shadows.shadowOf(command).getLastLoadedUrl());
        // The load also carries a "device" HTTP header, which is compared with a fixed value.
        assertEquals("31a2aeb0-4fd3-4d5b-9cb2-49976f3e4051", Shadows.shadowOf(command).getLastAdditionalHttpHeaders().get("device"));
        debug.findViewById(R.id.debug_section_beta_testing).performClick();
        Activity beta = AppStart.next();
        // The beta page's text arrives after the activity opens, so the test waits for it.
        AppStart.await(() -> AppStart.screen(beta).contains("Become a Beta Tester"));
    }

    /** The address the screen's web view loaded. */
    static String page(Activity screen) {
        // Reads the URL last passed to the web view, as Robolectric's shadow records it. It does
        // not read the rendered page.
        WebView web = screen.findViewById(de.prinolix.bmw.humorbot50.R.id.humorbot_50_web_view);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }
}
