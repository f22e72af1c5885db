/*
 * Checks that an older car's entry button opens the next trip screen and that, with no trips, both
 * it and the trips list show their empty labels. The account holds the car's VIN and the user
 * signs in. The phone's screens are closed before the car is plugged in, so the car screens are
 * driven alone. The test walks from the entry button to the next trip screen, then through its
 * trips button to the list.
 */
package de.torvatec.connected.lib.a4a.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The next trip and the trips in an older car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class NextTripTest {

    /**
     * Set by the test and closed in tearDown.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * In an older car (ID5 head unit) the entry button opens the next trip screen, which without a trip says so;
     * its trips button opens the trips list, empty as well.
     */
    @Test
    public void olderCarOpensTheNextTripAndItsTripsButtonTheTrips() throws Exception {
        car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        // The account holds the car's VIN, so the plugged-in car is the account's own.
        AppStart.account(gateway, "max@example.com", "secret1", CarLink.VIN);
        AppStart.login("max@example.com", "secret1");
        // the user leaves the app's screens on the phone
        AppStart.close();
        car.plugIn();

        // The entry target is checked before entering, so the button is wired to NextTrip and does
        // not just happen to land there.
        assertEquals(CarR.layout.NextTrip, CarScreens.entryTarget(car, CarR.id.BMWOne));
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.NextTrip);
        // An empty account shows the empty label and hides the trip title; both are checked so a
        // half-drawn screen fails.
        assertTrue(CarScreens.visible(car, CarR.id.NextTripEmptyLabel));
        assertFalse(CarScreens.visible(car, CarR.id.NextTripTitleLabel));

        // The button's action is addressed as 3000 above its id.
        CarScreens.click(car, 3000 + CarR.id.backToDestinationsButton, null);
        CarScreens.show(car, CarR.layout.MyListDestinationsScreen);
        assertTrue(CarScreens.visible(car, CarR.id.EmptyScreenLabel));
        // The empty label shows and the table hides when the list has no trips.
        assertFalse(CarScreens.visible(car, CarR.id.tripsTable));
    }
}
