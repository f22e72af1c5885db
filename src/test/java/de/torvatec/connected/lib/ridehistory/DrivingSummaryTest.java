package de.torvatec.connected.lib.ridehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.notifications.Push;

import gateway.GatewayStandIn;
import gateway.RideHistoryHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The monthly driving summary, reached from its push, and a trip's summary, from the drawer's Driving statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class DrivingSummaryTest {
    /**
     * Prefix of the push's action link; the path and query follow it.
     */
    static final String HOST = "https://www.example.com";

    /**
     * A RecyclerView creates no child views until it is measured and laid out. This first idles so
     * adapter updates land, then lays the list out at a fixed 1080 by 1920.
     */
    static void layOut(RecyclerView list) {
        AppStart.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void close() {
        // Runs after every test, so the next test does not inherit this one's app state.
        AppStart.close();
    }

    @Test
    public void drivingSummaryAndTripSummaryShowWhatTheServiceHolds() {
        GatewayStandIn gateway = AppStart.gateway();
        // The account's usid ties it to the ride-history user looked up next. The same value is
        // expected back as a request header.
        AppStart.account(gateway, "max@example.com", "Secret123!", "WBT9H84063A272414").addProperty("usid", "a1b2c3d4e5f6");
        JsonObject user = RideHistoryHandler.user(gateway, "a1b2c3d4e5f6");
        // The summary is stored under S1, the id that the push's action names.
        user.getAsJsonObject("summaries").add("S1", JsonParser.parseString("{pageTitle: 'May', totalDistance: {title: 'Distance driven',"
                + " total: {value: 876, unit: 'km'}, comparison: {value: -8, unit: '%'}, thisMonth: [{label: 'Week 1', value: 300, unit: 'km'},"
                + " {label: 'Week 2', value: 120, unit: 'km'}], lastMonth: [{label: 'Week 1', value: 410, unit: 'km'}]}}"));
        user.getAsJsonObject("trips").add("T1", JsonParser.parseString("{title: 'To work', subtitle: '12 km', day: '2024-05-02T00:00:00',"
                + " locations: [{title: 'Home Street 1', label: 'Start', timestamp: '2024-05-02T07:30:00Z', latitude: 48.1, longitude: 11.5},"
                + " {title: 'Office Road 9', label: 'End', timestamp: '2024-05-02T07:55:00Z', latitude: 48.2, longitude: 11.6}]}"));
        user.addProperty("listHeader", "Your trips");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret123!");

        Activity summary = Push.tap(Push.deliver("type", "IpaDrivingSummary", "message", "Your May", "action", HOST + "/ipadrivingsummary?drivingSummaryId=S1"));
        RecyclerView rows = summary.findViewById(R.id.summary_list_view);
        // Exactly one item is awaited: the whole summary renders as a single row.
        AppStart.await(() -> rows.getAdapter().getItemCount() == 1);
        // Takes the first recorded request under the summary path. get() throws if the app never
        // asked.
        GatewayStandIn.Request asked = gateway.received().stream().filter(r -> r.path.startsWith("/api/v1/drivingSummary/")).findFirst().get();
        assertEquals("/api/v1/drivingSummary/S1", asked.path);
        assertEquals("a1b2c3d4e5f6", asked.header("x-btcapi-usid"));
        layOut(rows);
        // The row's texts in order: title, total, comparison, this month's weeks joined by a
        // newline, then last month's weeks.
        assertEquals(List.of("Distance driven", "876 km", "-8 %", "300 km\n120 km", "410 km"), AppStart.texts(rows.getChildAt(0)));

        // the drawer's Driving statistics: the trips by day; a day opens to its trips, a trip to its summary
        AppStart.openDrawerItem(drawer, R.id.driving_statistics_drawer_item);
        RecyclerView trips = drawer.findViewById(R.id.activity_ride_history_list);
        // Waiting for more than one item ensures the list has grown past a single row. The day to
        // open is its last child.
        AppStart.await(() -> trips.getAdapter().getItemCount() > 1);
        layOut(trips);
        // Clicking the day expands it, and the list is laid out again so that the trips it reveals
        // get views.
        trips.getChildAt(trips.getChildCount() - 1).performClick();
        layOut(trips);
        assertTrue(AppStart.screen(drawer), AppStart.screen(drawer).contains("To work"));
        // The last child is now the trip, and its click starts a new activity.
        trips.getChildAt(trips.getChildCount() - 1).performClick();
        Activity trip = AppStart.next();
        // Waits for the end location to show, then checks the start; both come from the seeded
        // trip.
        AppStart.await(() -> AppStart.screen(trip).contains("Office Road 9"));
        assertTrue(AppStart.screen(trip), AppStart.screen(trip).contains("Home Street 1"));
    }
}
