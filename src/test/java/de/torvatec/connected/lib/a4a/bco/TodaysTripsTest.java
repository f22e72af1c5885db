package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Today's trips in the car (issue 22, job 3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class TodaysTripsTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** The active trip screen's Activity button opens today's trips; with none planned it says so. */
    @Test
    public void activityButtonShowsTodaysTrips() throws Exception {
        car = CarScreens.newerCar();
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        CarScreens.click(car, 3000 + CarR.id.at_toolbarButtonActivity, null);
        CarScreens.show(car, CarR.layout.BCOActivity);
        assertTrue(CarScreens.visible(car, CarR.id.a_noTripsHintLabel));
        assertFalse(CarScreens.visible(car, CarR.id.a_trafficIllustration));
    }
}
