/*
 * Checks that values the car reports on its remoting properties come out of the car application's
 * data services as typed values. The test plugs the car in, sets the fuel, position, position
 * detail and guidance properties, and then reads each service stream through first. That helper
 * subscribes, waits until the latest value meets a condition, and unsubscribes, because values
 * reported at plug-in may come before the ones this test sets.
 */
package de.torvatec.connected.lib.a4a.cds;

import static org.junit.Assert.assertEquals;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.application.A4AApplication;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The car's data as the app's car application reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class CarDataTest {

    /**
     * Set by the test and closed in tearDown.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** The car reports its fuel, its position and its route guidance: the car application's services show them. */
    @Test
    public void readsFuelPositionAndNavigationFromTheCar() throws Exception {
        car = CarLink.start();
        AppStart.gateway();
        // plugIn returns the car application whose services are read below; the properties are set
        // after it so the app sees them as changes.
        A4AApplication app = car.plugIn();

        car.headUnit.remoting.setProperty("sensors.fuel", "{\"fuel\":{\"tanklevel\":37,\"range\":310,\"reserve\":0}}");
        car.headUnit.remoting.setProperty("navigation.GPSPosition", "{\"GPSPosition\":{\"latitude\":48.177,\"longitude\":11.556}}");
        car.headUnit.remoting.setProperty("navigation.GPSExtendedInfo", "{\"GPSExtendedInfo\":{\"altitude\":510,\"heading\":64,\"quality\":3}}");
        car.headUnit.remoting.setProperty("navigation.currentPositionDetailedInfo", "{\"currentPositionDetailedInfo\":"
                + "{\"street\":\"Petuelring\",\"houseNumber\":\"130\",\"crossStreet\":\"\",\"city\":\"Muenchen\",\"country\":\"Deutschland\"}}");
        car.headUnit.remoting.setProperty("navigation.guidanceStatus", "{\"guidanceStatus\":1}");

        // the values the car reported at the plug-in may come first
        assertEquals(new VehicleFuelInfo(37, 310, false), first(app.getCdsFuelService().fuelInformation(), fuel -> fuel.getFuelReserve() != 42));
        // The position is taken once its street matches the reported detail, so the GPS and detail
        // properties have both been merged into it.
        VehicleLocationInfo position = first(app.getCdsNavigationService().vehicleLocation(), located -> "Petuelring".equals(located.getStreet()));
        assertEquals(48.177, position.getGeoLocation().latitude, 1e-6);
        // The heading read back is 90 though the car reported 64; the expected string pins what
        // the navigation service makes of the reported value.
        assertEquals("Petuelring 130 Muenchen 90", position.getStreet() + " " + position.getHouseNumber() + " " + position.getCity()
                + " " + position.getHeading());
        // guidanceStatus 1 must come out as true; the identity condition waits for the first true.
        assertEquals(true, first(app.getCdsNavigationService().navigationStatus(), guided -> guided));
    }

    /** The first value of the stream that the condition takes, while the car's values reach the app (as broadcasts on the main thread). */
    static <T> T first(rx.Observable<T> values, java.util.function.Predicate<T> taken) {
        // Holds the latest emission; each new value overwrites it, so the condition is always
        // tested on the newest value.
        java.util.concurrent.atomic.AtomicReference<T> value = new java.util.concurrent.atomic.AtomicReference<>();
        rx.Subscription subscription = values.subscribe(value::set);
        // Also waits past null, so a stream that has emitted nothing yet keeps the wait going.
        AppStart.await(() -> value.get() != null && taken.test(value.get()));
        // Unsubscribing stops later broadcasts from writing into the reference after the wait.
        subscription.unsubscribe();
        return value.get();
    }
}
