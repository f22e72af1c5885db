/*
 * Exercises the activity feed shown under the drawer's Next trips. Tests either seed cards into
 * the driver-notifications data of a fixed usid, or seed a trip and a software update on the
 * account. They then log in, open the feed through Feed.open, and either read the rendered texts
 * or tap a card and inspect the Intent it started. The gateway field is set during setup so a test
 * can reach it afterwards, and close() resets the shared app after each test.
 */
package de.torvatec.connected.lib.activity_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.database.tables.RsuRequestMetadataTable;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.remote_software_update.RsuTest;

import gateway.DriverNotificationsHandler;
import gateway.GatewayStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The activity feed, the drawer's Next trips: its cards, and a card's target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class ActivityFeedTest {
    /**
     * The VIN the account is created with. It is also built into the PROACTIVE link.
     */
    static final String VIN = "WBY1Z21000V000001";
    /**
     * The action of a common card. Tapping the card must pass this URL unchanged to the details
     * screen as the "Action_Url" extra.
     */
    static final String PROACTIVE = "https://www.example.com/proactivecarstatus?vin=" + VIN
            + "&brand=BMW&model=i3&warningdate=2024-05-02T08:30:00&status=TIRE";

    /**
     * Assigned by feed() or by the test itself, and read later in the same test.
     */
    private GatewayStandIn gateway;

    /** Logs in (a user the gateway knows, with the cards its driver service holds) and opens Next trips. */
    private RecyclerView feed(String cards) {
        gateway = AppStart.gateway();
        // The usid is fixed, so the cards can be stored under it before the user logs in.
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN).addProperty("usid", "a1b2c3d4e5f6");
        JsonObject held = DriverNotificationsHandler.cards(gateway, "a1b2c3d4e5f6");
        JsonObject given = JsonParser.parseString(cards).getAsJsonObject();
        // Copies each given card by id into the held cards. Cards already there stay, and a
        // repeated id replaces the old card.
        given.keySet().forEach(id -> held.add(id, given.get(id)));
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret123!");
        // Returns only once the feed shows at least one card, so a cards string with no entries
        // never returns.
        return Feed.open(drawer);
    }

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void nextTripsShowsTheFeedsCards() {
        // Two card types with different fields: "common" uses title1 and subtitle, and "basic"
        // uses title and image. Both must render.
        RecyclerView list = feed("{c1: {type: 'common', createdOn: '2024-05-02T08:30:00+00:00', title1: 'Tyre pressure', title2: 'Front left',"
                + " subtitle: 'Check the tyre', dateTime: '2024-05-02T08:30:00+00:00', actionName: 'Show', action: '" + PROACTIVE + "'},"
                + " c2: {type: 'basic', createdOn: '2024-05-01T08:30:00+00:00', title: 'Welcome', image: 'http://localhost:8080/w.png', actionName: 'Open', action: 'https://www.example.com/welcome'}}");
        // The list's context is the drawer activity, so its screen text covers the whole feed.
        String shown = AppStart.screen((Activity) list.getContext());
        assertTrue(shown, shown.contains("Tyre pressure") && shown.contains("Check the tyre") && shown.contains("Welcome"));
    }

    /** The gateway holds an upcoming trip of the user and an update for the car: the feed shows both. */
    @Test
    public void nextTripsShowsTheUpcomingTripAndTheSoftwareUpdate() {
        // Gives a gateway holding the account and a car with a pending update. The password used
        // at login, "secret1", belongs to that account.
        gateway = RsuTest.carWithUpdate();
        JsonObject account = gateway.account("max@example.com");
        // Locations and trips are keyed by id. The trip points to l1 through
        // destinationLocationIds, and its arrival lies well ahead of now.
        account.add("locations", JsonParser.parseString("{l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Recent',"
                + " latitude:48.17, longitude:11.56, address:'Petuelring 130, Muenchen', interactionTime:'2026-12-10T08:00:00+0000'}}"));
        account.add("trips", JsonParser.parseString("{t1:{id:'t1', name:'Trip to the office', sourceType:'User', arrivalTime:'2030-01-07T09:00:00+0000',"
                + " destinationLocationIds:['l1'], activationStatus:'Inactive'}}"));
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        // the update's status, fetched from the gateway, is stored
        AppStart.await(() -> !SQLite.select().from(RsuRequestMetadataTable.class).queryList().isEmpty());
        // The feed opens only after the update's status row is stored, so the update card can
        // appear on the first load.
        Feed.open(drawer);
        AppStart.await(() -> AppStart.screen(drawer).contains("Trip to the office"));
        String shown = AppStart.screen(drawer);
        // The version "20-03-530" is formatted into the version resource string, and the
        // available-update status text must appear too.
        assertTrue(shown, shown.contains(drawer.getString(R.string.activity_screen_remote_software_upgrade_version, "20-03-530"))
                && shown.contains(drawer.getString(R.string.activity_screen_remote_software_upgrade_status_update_available)));
        // the trip's distance and driving time not known yet: their placeholders, in the user's units
        assertTrue(shown, AppStart.texts(drawer.getWindow().getDecorView()).containsAll(List.of("-- mi", "-- min")));
    }

    @Test
    public void tappingACardOpensItsTarget() {
        RecyclerView list = feed("{c1: {type: 'common', createdOn: '2024-05-02T08:30:00+00:00', title1: 'Tyre pressure', title2: 'Front left',"
                + " subtitle: 'Check the tyre', dateTime: '2024-05-02T08:30:00+00:00', actionName: 'Show', action: '" + PROACTIVE + "'}}");
        // The tap starts an activity. idle() lets any work the click posted run before the started
        // Intent is read.
        list.findViewById(R.id.common_card_action).performClick();
        AppStart.idle();
        // Robolectric records Intents started through the application, so the next one is the
        // details screen that the card opened.
        Intent started = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PROACTIVE, started.getStringExtra("Action_Url"));
    }
}
