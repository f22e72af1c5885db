package de.torvatec.connected.lib.gear_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.WatchLink;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.common.util.time.SystemTimeSource;
import de.torvatec.connected.lib.gear_watch.providers.GearAppServiceProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatterImpl;

import gateway.GatewayStandIn;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The smartwatch: after the login with an activated car, the accessory framework starts the watch app's provider
 * and the paired watch (the accessory stand-in's peer) connects to it and asks for the setup, the car's position
 * and fuel, a door lock, a refresh of the position and a send to the car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class GearWatchTest {
    /**
     * The VIN is shared with VehicleOverviewTest, so that its car and header helpers create and
     * check the same vehicle that the watch asks about.
     */
    private static final String VIN = VehicleOverviewTest.VIN1;

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void theWatchGetsTheCarsSetupPositionAndFuelAndLocksItsDoors() throws Exception {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "UNLOCKED");
        // This keeps the back-end's own status object rather than a copy. Later checks, such as
        // doorLockState after the lock, read the changes the back-end makes to it.
        JsonObject status = gateway.backend().vehicle(VIN).getAsJsonObject("status");
        // The position is seeded before the app starts, so the first VEHICLE_FINDER answer carries
        // exactly these coordinates. The latitude and longitude are asserted again further down.
        status.add("position", JsonParser.parseString("{lat:48.177, lon:11.556, heading:90, status:'OK'}"));
        AppStart.app();
        CarScreens.phoneAt(48.14, 11.58);
        VehicleOverviewTest.header(AppStart.login("max@example.com", "secret1"));

        // the accessory framework starts the watch app's provider, in the foreground, and the watch connects to it
        GearAppServiceProvider provider = Robolectric.buildService(GearAppServiceProvider.class).create().get();
        // Checks that the provider went to the foreground by reading the title of the last
        // foreground notification that Robolectric recorded for the service.
        assertEquals(provider.getString(R.string.samsung_gear_foreground_notification_title),
                Shadows.shadowOf(provider).getLastForegroundNotification().extras.getString("android.title"));
        WatchLink watch = WatchLink.connect(provider);

        // each answer as the watch gets it: the setup, the car's position and fuel from its status in the back-end
        JsonObject setup = watch.ask("INITIAL_SETUP", null);
        JsonObject finder = watch.ask("VEHICLE_FINDER", VIN);
        JsonObject fuelStatus = watch.ask("FUEL_STATUS", VIN);
        // All three results are gathered into one list, so a single failure message shows which of
        // the setup, finder and fuel requests did not succeed.
        assertEquals(List.of("SUCCESS", "SUCCESS", "SUCCESS"),
                Stream.of(setup, finder, fuelStatus).map(answer -> answer.get("operation_result").getAsString()).toList());
        // The whole active_vehicle object is compared as parsed JSON. Any feature flag that is
        // added, missing or flipped therefore fails the test, while the order of the keys does not
        // matter.
        assertEquals(JsonParser.parseString("{id:'" + VIN + "', name:'320i', remote_features_supported:{lock:true, unlock:true,"
                + " horn:false, headlights:false, climate_control:false, fuel_status:true, vehicle_finder:false, send_to_vehicle:false}}"),
                setup.getAsJsonObject("payload").get("active_vehicle"));
        JsonObject position = finder.getAsJsonObject("payload").getAsJsonObject("vehicle_location");
        JsonObject fuel = fuelStatus.getAsJsonObject("payload").getAsJsonObject("fuel_status");
        assertTrue(position.toString(), position.get("updated_at").getAsString().contains("December 1, 2026"));
        // Putting fuel's updated_at in the same list as the position's proves that both answers
        // were stamped from the same status.
        assertEquals(List.of(48.177, 11.556, position.get("updated_at")), List.of(position.get("latitude").getAsDouble(),
                position.get("longitude").getAsDouble(), fuel.get("updated_at")));
        // 40 l and 432 km, in the device's (US) units
        assertEquals(List.of("11 " + provider.getString(R.string.car_area_gallon_short), "268 " + provider.getString(R.string.miles_short)),
                List.of(fuel.get("fuel_level").getAsString(), fuel.get("range").getAsString()));

        // the door lock: the back-end runs DOOR_LOCK (INITIATED, PENDING, EXECUTED) and the car is locked
        assertEquals("SUCCESS", watch.ask("REMOTE_LOCK", VIN).get("operation_result").getAsString());
        // Event "1" is the first service event the back-end recorded in this test, and that is the
        // lock request. The car's status must now read SECURED.
        assertEquals(List.of("DOOR_LOCK", "EXECUTED", "SECURED"), List.of(gateway.backend().event("1").get("serviceType").getAsString(),
                gateway.backend().event("1").get("status").getAsString(), status.get("doorLockState").getAsString()));

        // the watch refreshes the car's position: the back-end runs the finder service, and the watch gets one answer, the
        // position of the status the car sent just now, whose time it shows as the app shows that time
        long asked = System.currentTimeMillis();
        JsonObject refresh = watch.ask("VEHICLE_FINDER_REFRESH", VIN);
        // The expected text is produced by the app's own date formatter rather than a fixed
        // pattern, so the check follows whatever the provider's locale and settings produce.
        DateTimeFormatterImpl appFormat = new DateTimeFormatterImpl(provider, new SystemTimeSource(), null);
        List<String> now = Stream.of(asked, System.currentTimeMillis()).map(time -> appFormat.formatDate(new Date(time))).toList();
        JsonObject refreshed = refresh.getAsJsonObject("payload").getAsJsonObject("vehicle_location");
        assertEquals("SUCCESS", refresh.get("operation_result").getAsString());
        // The refreshed updated_at must equal the formatted time at one of the two readings. This
        // ties the answer to the status that the car sent during this request.
        assertTrue(refreshed + " at " + now, refreshed.has("updated_at") && now.contains(refreshed.get("updated_at").getAsString()));

        // sending to the car without a trip to send is refused, and the watch still gets its next answer: the fuel, of
        // that status
        assertEquals("ERROR", watch.ask("SEND_TO_VEHICLE", VIN).get("operation_result").getAsString());
        // unasked returns messages the watch got without asking for them. An empty list shows that
        // the refresh produced exactly one answer.
        assertEquals(List.of(), watch.unasked("VEHICLE_FINDER_REFRESH"));
        // Fuel is still read from the refreshed status, so its timestamp matches the refresh and
        // not the first finder answer.
        assertEquals(refreshed.get("updated_at"),
                watch.ask("FUEL_STATUS", VIN).getAsJsonObject("payload").getAsJsonObject("fuel_status").get("updated_at"));

        // the watch goes out of reach: the provider, running till then, stops
        assertFalse(Shadows.shadowOf(provider).isStoppedBySelf());
        watch.loseConnection(0);
        assertTrue(Shadows.shadowOf(provider).isStoppedBySelf());
    }

    @Test
    public void aMessageTheAppCannotReadLeavesTheWatchAnsweredAfterIt() throws Exception {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "UNLOCKED");
        AppStart.app();
        VehicleOverviewTest.header(AppStart.login("max@example.com", "secret1"));
        // Everything is set up as in the first test, except that no position is seeded and the
        // foreground notification is not checked.
        WatchLink watch = WatchLink.connect(Robolectric.buildService(GearAppServiceProvider.class).create().get());

        // a message that is no request, then the setup request
        watch.send(1988, "not a request".getBytes(StandardCharsets.UTF_8));
        assertEquals("SUCCESS", watch.ask("INITIAL_SETUP", null).get("operation_result").getAsString());
    }
}
