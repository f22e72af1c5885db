package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.PhoneBook;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.notifications.Push;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Sharing the live trip from the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class ShareLiveTripTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** Starts the car on an active trip to the office and shares the trip live with Anna Berger; returns the account the gateway holds. */
    private JsonObject sharedWithAnna(GatewayStandIn[] gateways) throws Exception {
        JsonObject[] held = new JsonObject[1];
        car = CarScreens.newerCar((gateway, account) -> {
            held[0] = account;
            gateways[0] = gateway;
            CarScreens.activeTripToOffice(gateway, account);
            PhoneBook.holds("Anna Berger", "+49 170 1234567");
        });
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        CarScreens.rows(car, CarR.id.at_addressDetails, "Petuelring 130, Muenchen");

        CarScreens.click(car, CarScreens.action(CarR.id.at_shareLiveTripButton), null);
        CarScreens.show(car, 13); // the contact search
        CarScreens.show(car, 14); // its suggestions
        CarScreens.rows(car, 62, "Anna Berger");
        CarScreens.click(car, CarScreens.action(62), 0);
        CarScreens.show(car, 11);
        AppStart.await(() -> held[0].has("sms"));
        return held[0];
    }

    /**
     * The driver shares the active trip live with a contact, who gets the tracking link by text message; shared,
     * the button opens the sharing's options, listing the contact, and its stop ends the sharing.
     */
    @Test
    public void liveTripSharedWithAContactAndStopped() throws Exception {
        JsonObject held = sharedWithAnna(new GatewayStandIn[1]);
        JsonObject sms = held.getAsJsonArray("sms").get(0).getAsJsonObject();
        assertEquals("+49 170 1234567", sms.get("recipientAddress").getAsString());
        assertTrue(sms.toString(), sms.get("fullMessage").getAsString().contains("/followme/share1"));

        CarScreens.click(car, CarScreens.action(59), null); // OK: back to the active trip
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        CarScreens.click(car, CarScreens.action(CarR.id.at_shareLiveTripButton), null);
        CarScreens.show(car, 30);
        assertTrue(CarScreens.rows(car, 125, "Anna Berger").contains("Anna Berger"));
        CarScreens.click(car, CarScreens.action(127), null);
        AppStart.await(() -> held.getAsJsonObject("sharedTrips").size() == 0);
    }

    /** The shared trip is moved to a later arrival on the back-end and the app syncs it: the trip goes on, so its sharing does. */
    @Test
    public void liveTripStaysSharedWhenTheRunningTripChanges() throws Exception {
        GatewayStandIn[] gateways = new GatewayStandIn[1];
        JsonObject held = sharedWithAnna(gateways);

        // the app's sync sends the trip as the share saved it, then the back-end moves it and says so
        Push.deliver("type", "tripsModified");
        AppStart.await(() -> gateways[0].received().stream().filter(r -> r.path.endsWith("/trips")).count() == 2);
        held.getAsJsonObject("trips").getAsJsonObject("t1").addProperty("arrivalTime", "2030-01-07T10:00:00+0000");
        Push.deliver("type", "tripsModified");
        AppStart.await(() -> gateways[0].received().stream().filter(r -> r.path.endsWith("/trips")).count() == 3);
        // a while for the synced trip to reach the app's trip streams
        long end = System.currentTimeMillis() + 2000;
        AppStart.await(() -> System.currentTimeMillis() > end);
        assertEquals(1, held.getAsJsonObject("sharedTrips").size());
    }
}
