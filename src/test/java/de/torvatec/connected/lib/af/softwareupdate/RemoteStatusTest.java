/*
 * Checks the Vehicle screen's Info tab for the first of two cars. carWithAlerts adds to the
 * two-car gateway a service list, a check-control message and a recall, and turns the recall flag
 * on. infoTab selects the tab and polls, advancing the main looper, until the recall is laid out.
 * Both helpers are public and static so other tests can reuse this setup. The test scrolls through
 * every position to collect texts, because a RecyclerView binds only the rows it lays out.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The Vehicle screen's Info tab: the vehicle's health. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class RemoteStatusTest {

    /**
     * Two cars; the first reports an overdue oil service, a check-control message and has a recall
     * campaign, with the recalls served (their LaunchDarkly flag on).
     */
    public static GatewayStandIn carWithAlerts() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        JsonObject status = gateway.backend().vehicle(VehicleOverviewTest.VIN1).getAsJsonObject("status");
        // Two services: engine oil is overdue and brake fluid is OK. Only the engine-oil label is
        // asserted.
        status.add("cbsData", JsonParser.parseString("[{cbsType:'OIL', cbsState:'OVERDUE', cbsDueDate:'2026-11',"
                + " cbsDescription:'Change the engine oil.'}, {cbsType:'BRAKE_FLUID', cbsState:'OK', cbsDueDate:'2027-06',"
                + " cbsRemainingMileage:15000, cbsDescription:'Change the brake fluid.'}]"));
        status.add("checkControlMessages", JsonParser.parseString("[{ccmId:955, ccmDescriptionShort:'Tyre pressure low',"
                + " ccmDescriptionLong:'Check the tyre pressure', ccmMileage:12000}]"));
        // Recalls are keyed by VIN, and the array holds a single campaign. Its title and
        // description are asserted.
        gateway.data("recalls").add(VehicleOverviewTest.VIN1, JsonParser.parseString("[{id:7, campaignId:'0061650800',"
                + " title:'Airbag inflator', description:'The inflator may rupture.', hotlineNumber:'+49 89 1234',"
                + " thankYouMessage:'Thank you', version:2}]"));
        // Set on the shared LDClient before the caller logs in.
        LDClient.get().setFlag("recall-client-toggle", true);
        return gateway;
    }

    /** Logged in, the Info tab selected: its list once it shows the recall. */
    public static RecyclerView infoTab(NavigationDrawerActivity drawer) {
        VehicleOverviewTest.header(drawer);
        ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabAt(1).select();
        RecyclerView list = drawer.findViewById(R.id.info_list_recycler_view);
        // the list is laid out on the next frames
        AppStart.await(() -> {
            // Each poll advances the main looper by 20 ms, so posted layout passes run before the
            // texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppStart.texts(list).contains("Airbag inflator");
        });
        return list;
    }

    @Test
    public void showsMileageCheckControlMessagesServiceDueAndRecalls() {
        carWithAlerts();
        LDClient.get().setFlag("dealer-search", true);
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        RecyclerView list = infoTab(drawer);
        // the texts of the whole list, scrolled through
        Set<String> info = new LinkedHashSet<>();
        // Scrolls to each position and idles 20 ms, so rows further down bind before their texts
        // are collected.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            info.addAll(AppStart.texts(list));
        }

        // 12,345 km in the device's (US) units
        assertTrue(info.toString(), info.containsAll(List.of("7,671 " + drawer.getString(R.string.miles_short),
                VehicleOverviewTest.VIN1, "Tyre pressure low", drawer.getString(R.string.cbs_engine_oil),
                drawer.getString(R.string.recalls_and_campaigns), "Airbag inflator", "The inflator may rupture.",
                drawer.getString(R.string.schedule_service))));
    }
}
