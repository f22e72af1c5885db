package de.torvatec.connected.lib.marketingswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.forcedupgrade.ForcedUpgradeDialogFragment;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.marketingswitch.view.MarketingSwitchDialogFragment;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import gateway.GatewayStandIn;

/** The marketing switch notice when the drawer opens, and the forced upgrade the gateway asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class MarketingSwitchTest {

    @Test
    public void theMarketsNoticeOpensTheStore() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        // The notice is filed under the key "DE" with notificationEnabled true. Because
        // canSkipNotification is true, the expected texts below list Cancel next to the "Get it"
        // button.
        gateway.data("marketingSwitch").add("DE", JsonParser.parseString("{\"notificationEnabled\":true,"
                + "\"storeUrl\":\"market://details?id=de.torvatec.next\",\"canSkipNotification\":true,\"content\":{"
                + "\"title\":\"A new app\",\"paragraphs\":[{\"text\":\"Our new app replaces this one.\"}],\"buttonTitle\":\"Get it\"}}"));
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");

        // The dialog is looked up by the tag it was shown with. If it is missing, the instanceof
        // check fails rather than throwing a cast error.
        Fragment notice = drawer.getSupportFragmentManager().findFragmentByTag("marketingSwitch");
        assertTrue(notice instanceof MarketingSwitchDialogFragment);
        AlertDialog dialog = (AlertDialog) ((MarketingSwitchDialogFragment) notice).getDialog();
        // The decor view's texts come in view order: title, paragraph, then the negative and
        // positive buttons.
        assertEquals("[A new app, Our new app replaces this one., Cancel, Get it]", AppStart.texts(dialog.getWindow().getDecorView()).toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's posted work has to run before a started activity can be recorded.
        AppStart.idle();
        // getNextStartedActivity removes and returns the oldest intent the application started, so
        // this is the first activity started after the click.
        Intent store = Shadows.shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=de.torvatec.next"), store.getData());
    }

    /** The gateway serves no app older than the version it holds: the screen in front asks for the upgrade. */
    @Test
    public void anOlderAppIsAskedToUpgrade() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        // Version "2.0" is the gateway's minimum, and the test expects the app under test to fall
        // below it. The upgrade URL is the store link that the dialog must open.
        gateway.data("upgrade").addProperty("minimumVersion", "2.0");
        gateway.data("upgrade").addProperty("upgradeUrl", "market://details?id=de.torvatec.connected.lib");
        LoginActivity login = AppStart.launch();
        AppStart.type(login, "max@example.com", "Secret-Pass1");

        // The dialog appears only after the login request has been answered, so this waits for the
        // fragment instead of reading it straight away.
        AppStart.await(() -> login.getSupportFragmentManager().findFragmentByTag("ForcedUpgrade") != null);
        ForcedUpgradeDialogFragment upgrade = (ForcedUpgradeDialogFragment) login.getSupportFragmentManager().findFragmentByTag("ForcedUpgrade");
        // Idling lets the dialog finish showing, so that getButton returns its positive button.
        AppStart.idle();
        ((AlertDialog) upgrade.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertEquals(Uri.parse("market://details?id=de.torvatec.connected.lib"), Shadows.shadowOf(AppStart.app()).getNextStartedActivity().getData());
        // After sending the user to the store, the login screen finishes, which keeps the outdated
        // app from going on.
        assertTrue(login.isFinishing());
    }
}
