/*
 * Covers account activation with the code the account API sends. registered plants an account
 * keyed by the full number with status REGISTERED, and open starts the activation screen with the
 * number as typed and the same password. Each test waits for the code to be sent, types a code and
 * presses activate. The right code flips the status and, after the success message's delay, leads
 * to the login screen. A wrong code shows the error dialog and leaves the status unchanged.
 */
package de.torvatec.connected.lib.account_activation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import gateway.GatewayStandIn;

/**
 * The account that isn't activated yet is activated with the code the account API texts. The
 * login screen opens the activation for the China market's accounts (phone numbers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class ActivateAccountTest {

    @Test
    public void theCodeTextedActivatesTheAccountAndTheLoginFollows() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = registered(gateway);
        ActivateAccountActivity activation = open();
        // The code exists only once the screen has asked the gateway to send it.
        AppStart.await(() -> account.has("activationCode"));

        ((EditText) activation.findViewById(R.id.verification_code_edit_text)).setText(account.get("activationCode").getAsString());
        // Idling runs the text watchers, which the button's state depends on, before the click.
        AppStart.idle();
        activation.findViewById(R.id.activate_account_button).performClick();
        AppStart.await(() -> account.get("status").getAsString().equals("ACTIVATED"));
        // the success message stays a moment before the login follows
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The login follows only after the five-second idle above.
        LoginActivity login = AppStart.next();
        // The login gets the number as typed, without the +86 prefix the account is stored under.
        assertEquals("13800000000", login.getIntent().getStringExtra("extraAutoLoginUsername"));
    }

    /** A code other than the one texted is refused: the screen says so and the account stays as it was. */
    @Test
    public void aWrongCodeIsRefused() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = registered(gateway);
        ActivateAccountActivity activation = open();
        AppStart.await(() -> account.has("activationCode"));

        ((EditText) activation.findViewById(R.id.verification_code_edit_text)).setText("000000");
        AppStart.idle();
        activation.findViewById(R.id.activate_account_button).performClick();
        // Waits for the error dialog; the check is on android.app.AlertDialog.
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertEquals(activation.getString(R.string.verification_code_error),
                AppStart.texts(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_message)).get(0));
        // A refused code must leave the account as it was.
        assertEquals("REGISTERED", account.get("status").getAsString());
    }

    /**
     * The gateway stores the account under the full number; the password matches the one open
     * passes.
     */
    static JsonObject registered(GatewayStandIn gateway) {
        JsonObject account = gateway.account("+8613800000000");
        account.addProperty("password", "Secret-Pass1");
        account.addProperty("status", "REGISTERED");
        return account;
    }

    /** The activation as the login screen opens it, with the number and password the user typed. */
    static ActivateAccountActivity open() {
        // The number goes without its country prefix, as the user typed it.
        Intent intent = ActivateAccountActivity.createIntent(AppStart.app(), "13800000000", "Secret-Pass1");
        return (ActivateAccountActivity) AppStart.open(intent);
    }
}
