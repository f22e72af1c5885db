/*
 * Tests the vehicle screen's eDrive tab against trip data held in the gateway's backend. The
 * shared edriveTab helper stores an account and an electric car with last-trip and all-trips
 * statistics before the app starts, turns on two flags, logs in and selects the second tab once it
 * carries the eDrive label. Each test then reads the drawer's screen text or opens a follow-up
 * activity through AppStart.next(). The settings test changes the backend through the reset and
 * reopens the eDrive settings to check that a switch kept its state.
 */
package de.torvatec.connected.lib.edrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.edrive.views.EdriveStatisticsDetailsActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import java.time.Instant;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Vehicle screen's eDrive tab: the last trip's efficiency and statistics, their reset, the tutorials. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class EdriveTest {
    /**
     * The single test car; the backend keys the vehicle's data and statistics by this VIN.
     */
    static final String VIN = "WBY1Z21000V000001";

    @After
    public void tearDown() {
        AppStart.close();
    }

    /** Logs in with an electric car (range extender, eDrive offered for it) whose back-end holds its trip statistics, and opens the eDrive tab. */
    static NavigationDrawerActivity edriveTab(GatewayStandIn gateway) {
        // The default last trip lasts 35 minutes, which the first test expects as a plain minutes
        // string.
        return edriveTab(gateway, 35);
    }

    /** As {@link #edriveTab(GatewayStandIn)}, the last trip lasting the minutes given. */
    static NavigationDrawerActivity edriveTab(GatewayStandIn gateway, int minutes) {
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        VehicleOverviewTest.car(gateway, VIN, "i3", 12345, 180, "SECURED");
        // These lines run after VehicleOverviewTest.car and need the vehicle object it creates,
        // since they add their properties to it.
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("driveTrain", "BEV_REX");
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("lscType", "I_LSC_IMM");
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("statisticsAvailable", true);
        // The minutes are spliced into the JSON as a bare number, so the backend holds exactly the
        // duration given, for example 120 in the whole-hours test.
        gateway.backend().vehicle(VIN).add("lastTrip", JsonParser.parseString("{totalDistance:42.0, electricDistance:42.0,"
                + " avgElectricConsumption:14.2, avgRecuperation:2.5, efficiencyValue:0.8, duration:" + minutes + ", date:'2026-12-01T14:07:00+0000'}"));
        gateway.backend().vehicle(VIN).add("allTrips", JsonParser.parseString("{avgElectricConsumption:{userAverage:15.1},"
                + " avgRecuperation:{userAverage:2.1}, totalElectricDistance:{userTotal:1234.0}, savedCO2:12.5}"));
        // The backend data is complete before the app starts, and the flags are set after the app
        // exists but before login.
        AppStart.app();
        LDClient.get().setFlag("edrive-eletric-range-extender-toggle", true);
        LDClient.get().setFlag("web-app-edrive-tutorial", true);
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        TabLayout tabs = drawer.findViewById(R.id.caw__tab_overview__tabs);
        // Right after login the tab at index 1 may not exist or may carry another label, so the
        // helper waits for it to read as eDrive before selecting it.
        AppStart.await(() -> tabs.getTabCount() > 1 && tabs.getTabAt(1).getText().toString().equals(drawer.getString(R.string.remote_service_edrive)));
        tabs.getTabAt(1).select();
        AppStart.idle();
        return drawer;
    }

    @Test
    public void showsTheLastTripsEfficiencyAndItsDetails() {
        NavigationDrawerActivity drawer = edriveTab(AppStart.gateway());

        // the last trip: 35 minutes, rated 4.0 of 5
        String efficiency = drawer.getString(R.string.edrive_efficiency_value, "4.0", "5");
        // The assertion ties the backend's efficiencyValue of 0.8 to the shown rating of 4.0 of 5,
        // that is 0.8 times 5.
        AppStart.await(() -> AppStart.screen(drawer).contains(efficiency));
        assertTrue(AppStart.screen(drawer).contains(drawer.getString(R.string.minutes, 35)));
        drawer.findViewById(R.id.edrive_electic_consumption_card).performClick();
        AppStart.idle();
        // The click starts the details activity, which is taken with AppStart.next() and must be
        // the statistics details screen.
        Activity details = AppStart.next();
        assertTrue(AppStart.screen(details), details instanceof EdriveStatisticsDetailsActivity
                && AppStart.screen(details).contains(drawer.getString(R.string.edrive_electrical_consumption)));
    }

    /** A last trip of two whole hours: the tab shows its hours and zero minutes. */
    @Test
    public void showsALastTripOfWholeHours() {
        NavigationDrawerActivity drawer = edriveTab(AppStart.gateway(), 120);

        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.edrive_efficiency_value, "4.0", "5")));
        // Traced: 120 minutes give 120 / 60 = 2 hours and 120 % 60 = 0 minutes, hence
        // hours_and_minutes with 2 and 0.
        assertTrue(AppStart.screen(drawer), AppStart.screen(drawer).contains(drawer.getString(R.string.hours_and_minutes, 2, 0)));
    }

    @Test
    public void showsTheLastTripsTimeOnThePhonesClock() {
        // the phone is two hours east of UTC: the trip's 14:07 UTC is 16:07 on the phone
        TimeZone zone = TimeZone.getDefault();
        // The old default zone is kept, and the finally block restores it so that later tests in
        // the same JVM see their usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            NavigationDrawerActivity drawer = edriveTab(AppStart.gateway());
            // The expected text comes from the same DateUtils call under the changed default zone,
            // so both sides read two hours past the stored UTC time.
            String time = DateUtils.formatDateTime(drawer, Instant.parse("2026-12-01T14:07:00Z").toEpochMilli(), DateUtils.FORMAT_SHOW_TIME);
            TextView shown = drawer.findViewById(R.id.edrive_last_trip_time);
            // The time has loaded once the view's text holds a colon, which sets it apart from the
            // view's earlier text.
            AppStart.await(() -> shown.getText().toString().contains(":"));
            assertEquals(time, shown.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void readsTheTutorials() {
        NavigationDrawerActivity drawer = edriveTab(AppStart.gateway());
        // The button is clicked only after it is shown.
        AppStart.await(() -> drawer.findViewById(R.id.tutorials_button).isShown());

        drawer.findViewById(R.id.tutorials_button).performClick();
        AppStart.idle();

        Activity tutorials = AppStart.next();
        assertTrue(AppStart.screen(tutorials), AppStart.screen(tutorials).contains(drawer.getString(R.string.edrive_eco_pro)));
    }

    @Test
    public void changesTheEdriveSettings() {
        GatewayStandIn gateway = AppStart.gateway();
        NavigationDrawerActivity drawer = edriveTab(gateway);
        Fragment settings = AppStart.openDrawerItem(drawer, R.id.settings_drawer_item);
        RecyclerView list = settings.requireView().findViewById(R.id.settings_recycler_view);

        Activity edrive = openEdriveSettings(list);
        CompoundButton community = edrive.findViewById(R.id.edrive_settings_community_data_switch);
        // The community switch starts on. The click turns it off before the reset, and the end of
        // the test checks that the off state survived reopening the settings.
        assertTrue(community.isChecked());
        community.performClick();
        edrive.findViewById(R.id.edrive_settings_reset_statistics_button).performClick();
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The success toast marks the end of the reset; after it, the backend's lastTrip is an
        // empty object.
        AppStart.await(() -> drawer.getString(R.string.edrive_settings_reset_statistics_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{}", gateway.backend().vehicle(VIN).get("lastTrip").toString());
        // the comparison with the community stays off
        CompoundButton kept = openEdriveSettings(list).findViewById(R.id.edrive_settings_community_data_switch);
        assertFalse(kept.isChecked());
    }

    /** Taps Settings' eDrive entry; the eDrive settings of the car, once they show it. */
    private static Activity openEdriveSettings(RecyclerView list) {
        // A measure and layout pass at 1080 by 4000 pixels makes the RecyclerView create its child
        // views. Without it, getChildCount would be zero and nothing would be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        AppStart.idle();
        // Every child whose texts contain the eDrive entry is clicked, since the loop does not
        // stop at the first match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppStart.texts(list.getChildAt(i)).contains(list.getContext().getString(R.string.settings_edrive))) {
                list.getChildAt(i).performClick();
            }
        }
        AppStart.idle();
        Activity edrive = AppStart.next();
        // The car's model name on the screen shows that the settings have loaded for the car.
        AppStart.await(() -> AppStart.screen(edrive).contains("i3"));
        return edrive;
    }
}
