/*
 * Tests the vehicle header in the drawer's overview tab against a gateway whose back-end is seeded
 * with vehicle records. twoCars and car build that seed: the account, each vehicle's description
 * and status, and a front picture. They are public so other test classes can reuse them. header
 * waits until the header shows a lock state and returns its texts. Seeding must happen before
 * login, because the tests log in through AppStart and then only read view texts.
 */
package de.torvatec.connected.lib.cararea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/** The drawer's Vehicle section: the active vehicle's overview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class VehicleOverviewTest {

    /**
     * These are the keys of the two vehicle records, and twoCars creates the account with both of
     * them.
     */
    public static final String VIN1 = "WBA8E11010K000001";
    public static final String VIN2 = "WBA8E11010K000002";

    /** The account with two petrol cars of the back-end, each with its status and picture. */
    public static GatewayStandIn twoCars() {
        // The gateway must exist before the account and records are put into it, and the
        // application is started only after the whole seed is in place.
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", VIN1, VIN2);
        car(gateway, VIN1, "320i", 12345, 432, "SECURED");
        car(gateway, VIN2, "X3 20d", 2000, 100, "UNLOCKED");
        AppStart.app();
        return gateway;
    }

    public static void car(GatewayStandIn gateway, String vin, String model, int mileage, int range, String lock) {
        // The record is filled through the object this call returns, and nothing is written back
        // afterwards.
        JsonObject record = gateway.backend().vehicle(vin);
        record.add("vehicle", JsonParser.parseString("{vin:'" + vin + "', model:'" + model
                + "', brand:'BMW', driveTrain:'CONV', lscType:'LSC_BASIS', doorLock:'ACTIVATED'}"));
        // The status takes mileage and range as given, with a fixed fuel level of 40, closed doors
        // and no check-control or service entries. The lock argument becomes doorLockState, which
        // the header turns into its lock text.
        record.add("status", JsonParser.parseString("{vin:'" + vin + "', mileage:" + mileage + ", remainingRangeFuel:" + range
                + ", remainingFuel:40, doorLockState:'" + lock + "', doorDriverFront:'CLOSED', doorPassengerFront:'CLOSED',"
                + " updateTime:'2026-12-01T10:00:00+0000', checkControlMessages:[], cbsData:[]}"));
        // A short byte array is stored as the vehicle's front picture, under a path built from the
        // VIN.
        gateway.backend().putFile("image/" + vin + "/FRONTSIDE", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }

    /** The texts the vehicle header shows, once it shows the lock state. */
    public static List<String> header(NavigationDrawerActivity drawer) {
        // The header fills in asynchronously, so its texts are returned only once the locked or
        // the unlocked string appears; before that, the status values may be missing.
        ViewGroup container = drawer.findViewById(R.id.caw__tab_overview_container);
        AppStart.await(() -> AppStart.texts(container).contains(drawer.getString(R.string.car_area_locked))
                || AppStart.texts(container).contains(drawer.getString(R.string.car_area_unlocked)));
        return AppStart.texts(container);
    }

    @Test
    public void showsTheActiveVehiclesRangeFuelAndLockState() {
        twoCars();

        // twoCars has already started the app; login returns the drawer for the logged-in account.
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");

        List<String> header = header(drawer);
        // 432 km and 40 l, shown in the device's (US) units
        assertTrue(header.toString(), header.containsAll(List.of("268", drawer.getString(R.string.miles_short), "10",
                drawer.getString(R.string.car_area_locked))));
        // The greeting is compared with the formatted string resource, so a change of wording in
        // the resources does not break the test.
        assertEquals(drawer.getString(R.string.car_area_hello_user, "Max"),
                AppStart.texts(drawer.findViewById(R.id.caw__tab_overview__toolbar_title)).get(0));
    }

    @Test
    public void withoutAVehicleTheHeaderOffersToAddOne() {
        GatewayStandIn gateway = AppStart.gateway();
        // The account has no VIN, so the header has no vehicle to show.
        AppStart.account(gateway, "max@example.com", "secret1");
        AppStart.app();

        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        ViewGroup container = drawer.findViewById(R.id.caw__tab_overview_container);
        // The add button appears only after the overview has loaded, so the test waits for it
        // before checking that it is shown and clicking it.
        AppStart.await(() -> container.findViewById(R.id.add_vehicle_button) != null);
        assertTrue(container.findViewById(R.id.add_vehicle_button).isShown());
        container.findViewById(R.id.add_vehicle_button).performClick();

        // AppStart.next gives the activity that the click started.
        assertTrue(AppStart.next() instanceof VehicleMappingActivity);
    }
}
