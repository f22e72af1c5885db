/*
 * Drives the app through two telemetry uploads and reads them back from the gateway's "telemetry"
 * data. First, a logged-in session turns one simulated GPS fix into a phone event. Then the app's
 * screens are closed, the car is plugged in and its position is set, which yields a car event
 * carrying trip status, VIN and tank level. Each upload arrives as its own envelope, so envelope 0
 * holds the phone event and envelope 1 the car event.
 */
package de.torvatec.connected.lib.telemetry;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The car's and the phone's telemetry, uploaded to the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class TelemetryTest {

    /**
     * Assigned inside the test and closed in tearDown only after the app has been closed.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * Logged in, the phone's location is uploaded; plugged into the car, the car's position starts a trip,
     * whose first event is uploaded.
     */
    @Test
    public void thePhonesAndTheCarsPositionsAreUploaded() throws Exception {
        car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "secret1", CarLink.VIN);
        LocationManager locations = AppStart.app().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setTime(System.currentTimeMillis());
        // The GPS provider is switched on before login and before the fix is simulated, so the
        // location the app asks for can be delivered.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppStart.login("max@example.com", "secret1");
        shadowOf(locations).simulateLocation(here);
        // Fetched once but serialised again on every poll, so the awaits below see envelopes the
        // gateway appends after this line.
        JsonObject telemetry = gateway.data("telemetry");
        AppStart.await(() -> telemetry.toString().contains("52.52"));
        assertEquals("PhoneTelemetryData {\"lat\":52.52,\"lon\":13.405}", event(telemetry, 0).get("eventType").getAsString() + " "
                + event(telemetry, 0).get("location"));
        AppStart.close(); // the phone in the pocket: the app's screens are closed
        car.plugIn();
        // the app reads the car's fuel before the car moves
        AppStart.await(() -> car.headUnit.remoting.subscribed("sensors.fuel"));

        // Waiting for the fuel subscription first keeps the position from reaching the app before
        // it can report the tank level with the trip's first event.
        car.headUnit.remoting.setProperty("navigation.GPSPosition", "{\"GPSPosition\":{\"latitude\":48.177,\"longitude\":11.556}}");

        AppStart.await(() -> telemetry.toString().contains("48.177"));
        JsonObject event = event(telemetry, 1);
        assertEquals("{\"lat\":48.177,\"lon\":11.556}", event.get("location").toString());
        assertEquals("startA4A", event.getAsJsonObject("eventData").getAsJsonObject("trip_status").get("stringV").getAsString());
        assertEquals(CarLink.VIN + " 42", event.getAsJsonObject("eventData").getAsJsonObject("VIN").get("stringV").getAsString() + " "
                + event.getAsJsonObject("eventData").getAsJsonObject("TankTotLvl").get("stringV").getAsString());
    }

    /**
     * Returns the first event of the given envelope, envelopes[envelope].events[0]; index 0 is the
     * phone's upload and index 1 the car's.
     */
    private static JsonObject event(JsonObject telemetry, int envelope) {
        return telemetry.getAsJsonArray("envelopes").get(envelope).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
    }
}
