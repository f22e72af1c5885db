/*
 * Exercises the phone-side vehicle finder under Robolectric. openFinder logs in with one car whose
 * status has no position, then stores a position with a given status in the back-end and opens the
 * finder from the Remote tab, where the unknown-position message shows. Each test then taps the
 * new locate request, so the finder fetches the stored position, and checks the map's markers and
 * messages: status OK gives a marker, DRIVER_DISABLED none. The gateway field keeps the current
 * test's back-end so a test can change the stored position after openFinder returns.
 */
package de.torvatec.connected.lib.vehicle_finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.points_of_interest.PlacesTest;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Locating the vehicle: the Remote tab's Locate, the vehicle finder's map and the back-end's finder service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class VehicleFinderTest {
    /**
     * The one car on the account, used for setup and for editing its back-end status.
     */
    private static final String VIN = "WBY1Z21000V000001";

    /**
     * Set by openFinder; a test that edits the back-end must call openFinder first.
     */
    private GatewayStandIn gateway;

    @Test
    public void locatesTheVehicleOnTheMap() {
        Activity finder = openFinder("OK");

        finder.findViewById(R.id.click_new_locate_request).performClick();

        String success = finder.getString(R.string.remote_service_remote_execution_success);
        // the back-end runs the finder service (INITIATED, PENDING, EXECUTED) and answers the car's position
        AppStart.await(() -> AppStart.screen(finder).contains(success));
        // The marker lies at the coordinates openFinder stored.
        assertEquals("lat/lng: (48.177,11.556)", PlacesTest.map(finder, R.id.map).getMarkers().get(0).getPosition().toString());
    }

    @Test
    public void aCarWhoseDriverTurnedTheFinderOffShowsNoPosition() {
        // The coordinates are still set, so the empty map follows from the DRIVER_DISABLED status
        // alone.
        Activity finder = openFinder("DRIVER_DISABLED");

        finder.findViewById(R.id.click_new_locate_request).performClick();

        String executing = finder.getString(R.string.vehicle_finder_executing);
        // Waiting for the executing message to appear and then to leave fixes the order in which
        // the two messages are checked.
        AppStart.await(() -> AppStart.screen(finder).contains(executing));
        AppStart.await(() -> !AppStart.screen(finder).contains(executing));
        // the next message follows once the executing one's snackbar is gone
        AppStart.await(() -> AppStart.screen(finder).contains(finder.getString(R.string.vehicle_finder_position_unknown)));
        assertTrue(PlacesTest.map(finder, R.id.map).getMarkers().isEmpty());
    }

    @Test
    public void goingToACarWhosePositionLacksItsLatitudeDoesNothing() {
        Activity finder = openFinder("OK");
        // Removing lat after the finder opened changes only the answer to the next locate request.
        gateway.backend().vehicle(VIN).getAsJsonObject("status").getAsJsonObject("position").remove("lat");

        finder.findViewById(R.id.click_new_locate_request).performClick();
        String success = finder.getString(R.string.remote_service_remote_execution_success);
        AppStart.await(() -> AppStart.screen(finder).contains(success));
        // click_locate_car is tapped after the request succeeded, with a position that lacks its
        // latitude.
        finder.findViewById(R.id.click_locate_car).performClick();

        // Running pending work first means a marker added in response to the tap would already be
        // on the map.
        AppStart.idle();
        assertTrue(PlacesTest.map(finder, R.id.map).getMarkers().isEmpty());
    }

    /**
     * Logged in with the car, whose status holds no position yet; the car then reports one with the
     * given position status, and the user taps Locate on the Vehicle screen's Remote tab.
     */
    private Activity openFinder(String positionStatus) {
        gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "SECURED");
        // Touching the lazily loaded application before login creates it after the gateway's
        // account and car are in place.
        AppStart.app();
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        VehicleOverviewTest.header(drawer);
        // The position is stored only after login, so the status the app already holds has none;
        // heading and status complete the object.
        gateway.backend().vehicle(VIN).getAsJsonObject("status").add("position",
                JsonParser.parseString("{lat:48.177, lon:11.556, heading:90, status:'" + positionStatus + "'}"));
        ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabAt(0).select();
        // Lets the tab switch settle before the Remote tab's locate button is clicked.
        AppStart.idle();
        drawer.findViewById(R.id.locate_vehicle_button).performClick();
        Activity finder = AppStart.next();
        // the status held since the login has no position
        String unknown = finder.getString(R.string.vehicle_finder_position_unknown);
        AppStart.await(() -> AppStart.screen(finder).contains(unknown));
        return finder;
    }
}
