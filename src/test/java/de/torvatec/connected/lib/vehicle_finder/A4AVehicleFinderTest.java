/*
 * Checks under Robolectric that a car without remote services, linked through CarLink's USB
 * shadow, has its parked position uploaded by the app and shown by the Info tab's vehicle finder.
 * The one test runs in two phases: after a first login the app is closed, and the plugged-in head
 * unit reports a GPS position that must reach the gateway's telemetry data; then the app starts
 * again, logs in, and the finder's map marker and the safety notice on the phone's screen are
 * checked, the notice also after unplugging.
 */
package de.torvatec.connected.lib.vehicle_finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.points_of_interest.PlacesTest;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Where a car connected through the head unit was parked: its Info tab and the car's vehicle finder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class A4AVehicleFinderTest {

    /**
     * The car link the test starts; tearDown closes it after the app.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * The car without remote services is plugged in while the phone is in the pocket and reports its position
     * (the app's car telemetry uploads it); later the user opens the car's Info tab and locates it. While the car is
     * plugged in the phone's screen shows the safety notice, which goes when it is unplugged.
     */
    @Test
    public void theInfoTabShowsWhereTheCarWasParked() throws Exception {
        // The link is started before the gateway and account exist, but is plugged in only after
        // the app has been closed.
        car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", CarLink.VIN);
        VehicleOverviewTest.car(gateway, CarLink.VIN, "118i", 12345, 432, "SECURED");
        // lscType NOT_SUPPORTED marks the car as one without remote services, so the position
        // under test comes from the head unit.
        gateway.backend().vehicle(CarLink.VIN).getAsJsonObject("vehicle").addProperty("lscType", "NOT_SUPPORTED");
        AppStart.login("max@example.com", "secret1");
        // Closing the app keeps the login, so the telemetry upload below happens with no activity
        // open.
        AppStart.close();
        car.plugIn();
        // The head unit's remoting property holds the position as a JSON string under GPSPosition.
        car.headUnit.remoting.setProperty("navigation.GPSPosition", "{\"GPSPosition\":{\"latitude\":48.177,\"longitude\":11.556}}");
        // Waiting for the latitude in the gateway's telemetry data confirms the upload before the
        // UI part begins.
        AppStart.await(() -> gateway.data("telemetry").toString().contains("48.177"));

        AppStart.start();
        // After the restart the first activity is a LoginActivity, which this login overload fills
        // in.
        NavigationDrawerActivity drawer = AppStart.login((LoginActivity) AppStart.next(), "max@example.com", "secret1");
        // The tab bar is filled after the drawer opens, so the test waits for a second tab before
        // selecting index 1, the Info tab.
        AppStart.await(() -> drawer.findViewById(R.id.caw__tab_overview__tabs) != null
                && ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabCount() > 1);
        ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabAt(1).select();
        AppStart.await(() -> drawer.findViewById(R.id.current_mileage_field) != null);
        // The locate button is looked up inside the mileage field's parent, which scopes it to the
        // Info tab's layout.
        View info = (View) drawer.findViewById(R.id.current_mileage_field).getParent();
        info.findViewById(R.id.locate_vehicle_button).performClick();

        Activity finder = AppStart.next();
        AppStart.await(() -> !PlacesTest.map(finder, R.id.a4a_vehicle_finder_map_view).getMarkers().isEmpty());
        // LatLng's toString gives this form; the marker sits exactly on the position the head unit
        // reported.
        assertEquals("lat/lng: (48.177,11.556)", PlacesTest.map(finder, R.id.a4a_vehicle_finder_map_view).getMarkers().get(0).getPosition().toString());
        // the car plugged in: the phone's screen shows the safety notice, not a lost network
        String notice = finder.getString(R.string.a4a_safety_notice);
        AppStart.await(() -> AppStart.screen(finder).contains(notice));
        assertFalse(AppStart.screen(finder).contains(finder.getString(R.string.no_internet_connection_try_later)));
        // unplugged, the notice goes
        car.close();
        // Closing the link unplugs the car, and the notice must then leave the screen.
        AppStart.await(() -> !AppStart.screen(finder).contains(notice));
    }
}
