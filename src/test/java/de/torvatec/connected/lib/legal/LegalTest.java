package de.torvatec.connected.lib.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.eula.views.EulaWebViewPostLoginActivity;
import de.torvatec.connected.lib.legal.views.GdprWebActivity;
import de.torvatec.connected.lib.legal.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.legal.views.TypicalArrivalTimesActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import gateway.GatewayStandIn;

/** The drawer's Legal: the documents, learned places and arrival times, analytics opt-in, deleting all data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class LegalTest {

    @Test
    public void theDocumentsAndWhatTheContextServiceLearned() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        // The learned places and arrival times are seeded on the account, so the context-service
        // screens have data to list. The arrival time is tied to the work place by its id.
        account.add("learnedDestinations", JsonParser.parseString("[{\"id\":\"home\",\"name\":\"Home\",\"address\":\"Main St 1, Munich\"},"
                + "{\"id\":\"work\",\"name\":\"Work\",\"address\":\"Office Rd 5, Munich\"}]"));
        account.add("typicalArrivalTimes", JsonParser.parseString("[{\"arrivalLocationId\":\"work\",\"arrivalTimes\":[{\"day\":1,"
                + "\"times\":[\"2020-01-06T08:30:00Z\"]}]}]"));
        RecyclerView list = legal(AppStart.login("max@example.com", "Secret-Pass1"));

        // Rows 0 to 2 open the GDPR screen, then the imprint page and the license page. The last
        // two are checked by the asset URL that the EULA web view loaded.
        assertTrue(tap(list, 0) instanceof GdprWebActivity);
        assertEquals("file:///android_asset/legal/en/imprint.html", page(tap(list, 1)));
        assertEquals("file:///android_asset/legal/en/license_information.html", page(tap(list, 2)));

        LearnedDestinationsActivity learned = (LearnedDestinationsActivity) tap(list, 3);
        AppStart.await(() -> AppStart.screen(learned).contains("Work"));
        RecyclerView places = learned.findViewById(R.id.learned_destinations_recycler_view);
        // Row 1 of the places list is Work, the second seeded place, and Work is the one with
        // arrival times. Its times are shown by weekday, and day 1 appears as Monday.
        Activity arrivals = tap(places, 1);
        assertTrue(arrivals instanceof TypicalArrivalTimesActivity);
        assertTrue(AppStart.screen(arrivals), AppStart.screen(arrivals).contains("Monday"));
    }

    /** Switching analytics off stops the events; deleting all data removes the account and logs out. */
    @Test
    public void analyticsOffAndDeletingAllData() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        RecyclerView list = legal(AppStart.login("max@example.com", "Secret-Pass1"));

        ((CompoundButton) item(list, 5).findViewById(R.id.data_analytics_switch)).performClick();
        AppStart.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The log is cleared so that only the telemetry written after analytics was switched off
        // is searched.
        ShadowLog.clear();
        tap(list, 1);
        assertFalse(ShadowLog.getLogsForTag("TelemetryClient").stream().anyMatch(item -> item.msg.contains("app_action=IMPRINT_CLICKED")));

        // Row 4 starts deleting all data. After the dialog is confirmed, the test waits until the
        // gateway has no accounts left and then expects the login screen.
        item(list, 4).performClick();
        AppStart.idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.await(() -> gateway.accounts().isEmpty());
        assertTrue(AppStart.next() instanceof LoginActivity);
    }

    /** The drawer's Legal section and its list. */
    static RecyclerView legal(NavigationDrawerActivity drawer) {
        Fragment legal = AppStart.openDrawerItem(drawer, R.id.legal_drawer_item);
        return layout(legal.requireView().findViewById(R.id.legal_recycler_view));
    }

    static RecyclerView layout(RecyclerView list) {
        // Measuring with zero specs (unspecified) and then laying out over a tall 1080 by 4000
        // area makes RecyclerView bind every row. Without it, findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        AppStart.idle();
        return list;
    }

    static android.view.View item(RecyclerView list, int position) {
        // Lays the list out again before each lookup, because a click or a data change can leave
        // rows unbound.
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's item and opens the screen it starts. */
    static Activity tap(RecyclerView list, int position) {
        item(list, position).performClick();
        AppStart.idle();
        return AppStart.next();
    }

    /** The legal page the EULA screen loaded. */
    static String page(Activity eula) {
        assertTrue(eula instanceof EulaWebViewPostLoginActivity);
        // Reads the URL from the web view's shadow, so it needs no real page load.
        return Shadows.shadowOf((android.webkit.WebView) eula.findViewById(R.id.eula_web_view)).getLastLoadedUrl();
    }

    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppStart.idle();
    }
}
