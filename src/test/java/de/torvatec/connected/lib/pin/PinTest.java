package de.torvatec.connected.lib.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.pin.model.PinStep;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.profile.view.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import gateway.GatewayStandIn;

/**
 * The PIN changed from Profile (and kept by the gateway), then the app unlocked with it when it
 * resumes after the lock timeout (the lock manager's clock is the device's, robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class PinTest {

    @Test
    public void thePinChangedInProfileUnlocksTheAppWhenItResumes() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        // Chooses 1234 as the first PIN right after login, so there is an old PIN to change.
        NavigationDrawerActivity drawer = loginWithPin("1234");

        ProfileFragment profile = new ProfileFragment();
        // commitNow adds the profile's view at once, so its change button can be found below.
        drawer.getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer_content_frame_layout, profile).commitNow();
        AppStart.idle();
        profile.requireView().findViewById(R.id.change_pin_button).performClick();
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity change = AppStart.next();
        // The screen asks for the current PIN first, then the new one, then the new one again to
        // confirm it.
        pin(change, "1234");
        pin(change, "5678");
        pin(change, "5678");
        assertTrue(change.isFinishing());
        // The screen calls finish but is not destroyed by itself; its teardown must run before the
        // next steps.
        destroy(change);
        // The PIN reaches the gateway only once the app's network listeners hear that the network
        // is up.
        networkUp();
        // Waits until the gateway holds 5678. Until then pinKept returns the old value, or "" if
        // nothing is stored.
        AppStart.await(() -> pinKept(account).equals("5678"));

        // the user leaves the app for longer than the lock timeout and comes back
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(drawer);
        // Advances the main looper's clock by six minutes while the drawer is paused, enough to
        // pass the lock timeout, so that resuming asks for the PIN.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        instrumentation.callActivityOnResume(drawer);
        Activity unlock = AppStart.next();
        // The resumed app opens the PIN screen in its unlock mode, not in a PIN-changing mode.
        assertEquals(PinStep.AUTHENTICATE_TO_UNLOCK_APP, unlock.getIntent().getSerializableExtra("extraPinAction"));
        pin(unlock, "5678");
        assertTrue(unlock.isFinishing());
        destroy(unlock);
    }

    /** A confirmation that differs starts the choice again; wrong PINs use up the attempts and log out. */
    @Test
    public void aDifferentConfirmationAndTooManyWrongPins() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        Activity select = AppStart.open(ManagePinActivity.createIntent(drawer, PinStep.SELECT_INITIAL_PIN));
        pin(select, "1234");
        // The confirmation 4321 differs from 1234, so the screen stays open and the choice starts
        // again.
        pin(select, "4321");
        assertTrue(!select.isFinishing());
        pin(select, "1234");
        // A matching pair finishes the screen.
        pin(select, "1234");
        assertTrue(select.isFinishing());
        destroy(select);

        Activity unlock = AppStart.open(ManagePinActivity.createIntent(drawer, PinStep.AUTHENTICATE_TO_UNLOCK_APP));
        // The number of attempts comes from the same resource the app uses, so the loop makes
        // exactly as many wrong tries as the app allows.
        int attempts = AppStart.app().getResources().getInteger(R.integer.PIN_CODE_MAX_ATTEMPTS_NUMBER);
        for (int i = 0; i < attempts; i++) {
            pin(unlock, "9999");
        }
        // Using up all attempts logs the user out. The gateway records this as sessionState LOGOUT
        // on the account's brand1 agent.
        AppStart.await(() -> account.getAsJsonObject("agents").getAsJsonObject("brand1").get("sessionState").getAsString()
                .equals("LOGOUT"));
        destroy(unlock);
    }

    /** Logs in, and chooses the PIN on the PIN screen (the start opens no screen for the first PIN). */
    static NavigationDrawerActivity loginWithPin(String pin) {
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        Activity select = AppStart.open(ManagePinActivity.createIntent(drawer, PinStep.SELECT_INITIAL_PIN));
        // The same PIN is entered twice: once to choose it, once to confirm it.
        pin(select, pin);
        pin(select, pin);
        destroy(select);
        return drawer;
    }

    /** The PIN that the gateway keeps in the user's attribute ("" until the gateway has stored it). */
    static String pinKept(JsonObject account) {
        if (!account.has("attributes") || !account.getAsJsonObject("attributes").has("Connected.Pin")) {
            // Returns "" before the gateway has stored any PIN, so callers can keep polling
            // without a null check.
            return "";
        }
        String value = account.getAsJsonObject("attributes").getAsJsonObject("Connected.Pin").get("value").getAsString();
        // The attribute's value is itself a JSON string, so it is parsed a second time:
        // {"value":"5678"} gives 5678.
        return JsonParser.parseString(value).getAsJsonObject().get("value").getAsString();
    }

    /** Types the PIN on the PIN screen's keyboard. */
    static void pin(Activity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Digits are clicked one at a time, with an idle after each, so every key press is
            // handled before the next one.
            click(screen.findViewById(R.id.pin_code_keyboard_view), String.valueOf(digit));
            AppStart.idle();
        }
        // After the last digit, 300 ms of looper time pass so the screen's delayed reaction to the
        // full PIN runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Searches depth-first and clicks every Button whose text is exactly the digit, not just the
     * first one found.
     */
    static void click(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The platform ends a finished screen. */
    static void destroy(Activity finished) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Drives the platform's own order of teardown, pause then stop then destroy, so the screen
        // releases what it holds.
        instrumentation.callActivityOnPause(finished);
        instrumentation.callActivityOnStop(finished);
        instrumentation.callActivityOnDestroy(finished);
        AppStart.idle();
    }

    /** The device tells the app's network listeners (WorkManager's) that its network is up. */
    static void networkUp() {
        ConnectivityManager connectivity = AppStart.app().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // Marks the capabilities as internet and validated, which is what listeners that need a
        // network look for.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        // Every registered callback hears both that a network is available and what its
        // capabilities are, in that order.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }
}
