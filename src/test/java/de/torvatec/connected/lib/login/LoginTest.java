package de.torvatec.connected.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Logging in with e-mail and password, through the account API and the gateway's OAuth sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class LoginTest {

    @Test
    public void logsInAndLandsOnTheDrawersVehicleScreen() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1", "WBT9H84063A272414");
        AppStart.app();

        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout)
                instanceof CarOverviewFragment);
        // The name Max shown here is not passed to the helper directly, so it has to come from the
        // account data that the app loaded after login.
        assertTrue(AppStart.texts(drawer.getWindow().getDecorView()).toString().contains("Max"));
        // signed in at the gateway (registered there), its agent told of the login, the consent given before it uploaded
        assertTrue(account.has("usid"));
        assertEquals("LOGIN", account.getAsJsonObject("agents").getAsJsonObject("brand1").get("sessionState").getAsString());
        // The regular expression accepts both consents in either order, because only their
        // presence matters.
        assertTrue(account.get("conditions").toString().matches("\\[(\"privacy\",\"terms\"|\"terms\",\"privacy\")]"));
    }

    @Test
    public void wrongPasswordShowsTheLoginErrorAndStaysOnTheLoginScreen() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", "WBT9H84063A272414");
        AppStart.app();
        LoginActivity login = AppStart.launch();

        AppStart.type(login, "max@example.com", "wrong");

        String error = login.getString(R.string.login_error_incorrect_username_password);
        // The dialog appears only after the gateway has answered, so the test polls until a dialog
        // containing the expected error text is showing.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(error));
        assertFalse(login.isFinishing());
        // No activity was started, so the failed login did not move on to the drawer.
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
        // No token was stored on the account after the wrong password.
        assertFalse(gateway.accounts().get("max@example.com").has("gcdmToken"));
    }

    @Test
    public void emptyPasswordKeepsLoginOffAndAnUnknownAccountGetsTheDefaultError() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.app();
        LoginActivity login = AppStart.launch();

        ((EditText) login.findViewById(R.id.login_username_edit_text)).setText("nobody@example.com");
        AppStart.idle();
        // With only the user name typed and no password, the login button stays disabled.
        assertFalse(login.findViewById(R.id.login_button).isEnabled());

        AppStart.type(login, "nobody@example.com", "secret1");
        String error = login.getString(R.string.login_error_default);
        AppStart.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && AppStart.texts(dialog.getWindow().getDecorView()).contains(error);
        });
        // For an account the gateway does not know, the app still posts to the token endpoint. The
        // default error is shown after this request has been made.
        assertTrue(gateway.received().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/gcdm/oauth/token")));
    }
}
