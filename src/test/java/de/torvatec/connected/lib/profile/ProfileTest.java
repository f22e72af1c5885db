/*
 * A single Robolectric test that walks through the drawer's Profile item in order: the portal
 * link, the reset-password dialog, the PIN change and logout. The steps share one logged-in drawer
 * and one fragment. Each step uses the static helpers: tap clicks and idles, confirm accepts the
 * latest dialog, and awaitStarted collects the next activity the app starts. browser registers a
 * resolver, so the portal link's view intent finds an activity.
 */
package de.torvatec.connected.lib.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.pin.model.PinStep;
import de.torvatec.connected.lib.profile.view.ProfileFragment;
import de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import gateway.GatewayStandIn;

/** The drawer's Profile: open the portal, change the password or the PIN, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class ProfileTest {

    @Test
    public void portalPasswordPinAndLogout() {
        GatewayStandIn gateway = AppStart.gateway();
        // The account JSON is kept so that, after logout, the test can read the session state the
        // gateway stored in it.
        JsonObject account = AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        // The gateway's portal map is keyed by "DE"; the same address is then given a browser, so
        // opening it resolves.
        gateway.data("portal").addProperty("DE", "http://localhost:8080/portal/de");
        browser("http://localhost:8080/portal/de");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        Fragment profile = AppStart.openDrawerItem(drawer, R.id.profile_drawer_item);
        // "Max" must appear on the drawer's screen once Profile is open.
        assertTrue(AppStart.screen(drawer).contains("Max"));

        tap(profile, R.id.connected_drive_link_text_view);
        // The started intent's data must be the portal address that the gateway supplied.
        Intent portal = awaitStarted();
        assertEquals(Uri.parse("http://localhost:8080/portal/de"), portal.getData());

        tap(profile, R.id.reset_password_button);
        // The dialog is found by its tag; it is dismissed before the next step.
        assertTrue(drawer.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog") instanceof ResetPasswordDialog);
        ((ResetPasswordDialog) drawer.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog")).dismiss();

        tap(profile, R.id.change_pin_button);
        confirm();
        // After the confirmation, the started intent carries AUTHENTICATE_TO_CHANGE_PIN in its
        // extraPinAction extra.
        assertEquals(PinStep.AUTHENTICATE_TO_CHANGE_PIN, awaitStarted().getSerializableExtra("extraPinAction"));

        tap(profile, R.id.logout_button);
        confirm();
        // Logout is complete once the account's agents.brand1.sessionState in the gateway reads
        // LOGOUT.
        AppStart.await(() -> account.getAsJsonObject("agents").getAsJsonObject("brand1").get("sessionState").getAsString()
                .equals("LOGOUT"));
        assertTrue(AppStart.next() instanceof LoginActivity);
    }

    /**
     * requireView throws if the fragment has no view yet; idling after the click lets the click's
     * work run on the main looper.
     */
    static void tap(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        view.performClick();
        AppStart.idle();
    }

    /** Answers the dialog that asks before the step with its positive button. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // ShadowDialog.getLatestDialog returns the most recent dialog; the cast fails if that
        // dialog is not an appcompat AlertDialog.
        AppStart.idle();
    }

    static Intent awaitStarted() {
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals. getNextStartedActivity removes the intent it returns, so the intent from
        // the successful poll must be kept.
        Intent[] started = new Intent[1];
        AppStart.await(() -> (started[0] = Shadows.shadowOf(AppStart.app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The device has a browser for the address. */
    static void browser(String url) {
        // The package and activity names describe a browser activity that Robolectric's package
        // manager returns for a view intent on this address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "com.android.browser.BrowserActivity";
        Shadows.shadowOf(AppStart.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }
}
