/*
 * Tests how a screen for logged-in users reacts when the session ends or its tokens go stale. Each
 * test seeds the gateway with an account and one vehicle and logs in. It then logs out through the
 * profile screen, removes both tokens the gateway holds, or removes only the access token.
 * Afterwards it opens a drawer item whose screen calls the gateway. The gateway's received-request
 * list, read in arrival order through paths, shows whether a token refresh was tried and in what
 * order the requests came.
 */
package de.torvatec.connected.lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The session ends: a screen for logged-in users (LoginAwareActivity) returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class SessionEndTest {
    /**
     * This path is compared for equality with each received request's path, to find the
     * ride-history calls made by the driving statistics screen.
     */
    private static final String RIDE_HISTORY = "/api/gateway/ridehistory/trips/";

    @Test
    public void afterTheLogoutTheDrawerReturnsToTheLogin() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1", "WBT9H84063A272414");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        // The logout button asks for confirmation first; idle lets that dialog appear so it is the
        // latest dialog when its positive button is clicked.
        AppStart.openDrawerItem(drawer, R.id.profile_drawer_item).requireView().findViewById(R.id.logout_button).performClick();
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppStart.next() instanceof LoginActivity);
        assertTrue(drawer.isFinishing());
        // The account's session state under the agent brand1 shows that the logout reached the
        // gateway, not only the app's local session.
        assertEquals("LOGOUT", account.getAsJsonObject("agents").getAsJsonObject("brand1").get("sessionState").getAsString());
    }

    @Test
    public void whenTheTokenCannotBeRefreshedTheDrawerReturnsToTheLogin() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1", "WBT9H84063A272414");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        // the gateway no longer holds the session's tokens
        account.remove("accessToken");
        // With neither token left, a refresh at /token cannot succeed, so opening a screen that
        // calls the gateway must end in the login screen.
        account.remove("refreshToken");

        // Opening driving statistics makes the first gateway call after the tokens are gone.
        AppStart.openDrawerItem(drawer, R.id.driving_statistics_drawer_item);

        assertTrue(AppStart.next() instanceof LoginActivity);
        assertTrue(drawer.isFinishing());
        // The app tried a refresh before it gave up.
        assertTrue(paths(gateway).contains("/token"));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestSentAgain() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1", "WBT9H84063A272414");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        // The refresh token is read before anything is removed, so the refresh request can be
        // compared with it later.
        String refreshToken = account.get("refreshToken").getAsString();
        // Only the access token goes; the refresh token still works, so the app should refresh and
        // retry instead of logging out.
        account.remove("accessToken");

        AppStart.openDrawerItem(drawer, R.id.driving_statistics_drawer_item);
        // The wait ends only when a ride-history request arrives after the first /token request.
        // For paths [trips, /token, trips], lastIndexOf gives 2 and indexOf gives 1, so the retry
        // is seen; the failed first call alone would not pass.
        AppStart.await(() -> paths(gateway).contains("/token") && paths(gateway).lastIndexOf(RIDE_HISTORY) > paths(gateway).indexOf("/token"));

        List<GatewayStandIn.Request> received = gateway.received();
        GatewayStandIn.Request refresh = received.get(paths(gateway).indexOf("/token"));
        assertEquals(refreshToken, refresh.params.get("refresh_token"));
        // The retried request must carry the new access token that the refresh stored on the
        // account.
        assertEquals(account.get("accessToken").getAsString(), received.get(paths(gateway).lastIndexOf(RIDE_HISTORY)).bearer());
        assertFalse(drawer.isFinishing());
        // No activity was started, so the login screen was never shown.
        assertNull(org.robolectric.Shadows.shadowOf(AppStart.app()).getNextStartedActivity());
    }

    /**
     * Requests are mapped to their paths in arrival order, so an index in this list also points
     * into gateway.received().
     */
    private static List<String> paths(GatewayStandIn gateway) {
        return gateway.received().stream().map(request -> request.path).collect(java.util.stream.Collectors.toList());
    }
}
