/*
 * Opens the destinations screen from the active trip screen's toolbar and checks the content and
 * order of its two tables. newerCar gets no setup callback here.
 */
package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertEquals;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The destinations screen, opened from the active trip screen's toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class DestinationsTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** The active trip screen's Destinations button opens the destinations: previous (recent, frequent) and nearby ones. */
    @Test
    public void destinationsButtonOpensTheDestinations() throws Exception {
        car = CarScreens.newerCar();
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        // The toolbar button is clicked by its id plus 3000, unlike the action(...) ids passed for
        // other buttons.
        CarScreens.click(car, 3000 + CarR.id.at_toolbarButtonDestinations, null);
        CarScreens.show(car, CarR.layout.BCODestinations);

        // rows waits for the last expected entry, so the compared list is complete, and
        // assertEquals also checks the order.
        assertEquals(Arrays.asList("#192", "#196"), CarScreens.rows(car, CarR.id.d_destinationsPreviousTable, "#196"));
        assertEquals(Arrays.asList("#174", "#195"), CarScreens.rows(car, CarR.id.d_destinationsNearbyTable, "#195"));
    }
}
