/*
 * Covers the app's link to the car's cloud app. The first test checks that, once connected, the
 * app starts the cloud app, registers with its API and writes the user's token to its channel. The
 * second test sets up an active trip and a vehicle marked with carCloud ACTIVATED. It then writes
 * walking-direction requests to the channel and compares the lower part of the active trip
 * screen's picture before, during and after the request.
 */
package de.torvatec.connected.lib.a4a.carcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The car's cloud app and the phone app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class CarCloudAppTest {

    /**
     * Set by each test and closed in tearDown.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** Connected, the app starts the car's cloud app, registers with its API and hands it the user's token. */
    @Test
    public void carCloudAppIsStartedAndGetsTheToken() throws Exception {
        car = CarScreens.newerCar();
        // String.valueOf keeps the check from failing on a null property before the app first
        // writes the channel.
        AppStart.await(() -> String.valueOf(car.headUnit.remoting.property("api.carcloud")).contains("omcAuthenticationInfo"));
        assertTrue(car.headUnit.remoting.property("api.startJSApp").contains("carcloudjs"));
        // The registry's whole text is the assertion's message, so a failure shows what was
        // registered.
        assertTrue(car.headUnit.remoting.property("cds.apiRegistry"), car.headUnit.remoting.property("cds.apiRegistry").contains("carcloud"));
        assertTrue(car.headUnit.remoting.property("api.carcloud").contains("\"token\":\""));
    }

    /**
     * The car's cloud app activated for the user's car (the user saw the car in the app before plugging in) and a trip
     * active: the cloud app asks for walking directions and the active trip screen's context widget shows the walking
     * hint in place of its lower widget, until the cloud app no longer asks for them.
     */
    @Test
    public void cloudAppsWalkingDirectionsShowTheWalkingHint() throws Exception {
        car = CarScreens.newerCar((gateway, account) -> {
            CarScreens.activeTripToOffice(gateway, account);
            VehicleOverviewTest.car(gateway, CarLink.VIN, "520d", 12345, 432, "SECURED");
            // The carCloud flag is added to the vehicle the gateway serves; without ACTIVATED the
            // app does not act on the channel.
            gateway.backend().vehicle(CarLink.VIN).getAsJsonObject("vehicle").addProperty("carCloud", "ACTIVATED");
        }, VehicleOverviewTest::header);
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        // The first picture, taken with no earlier one, is the screen before any walking request.
        byte[] shown = CarScreens.picture(car, CarR.id.at_trafficIllustration, null);
        // The write below is only seen once the app has subscribed to the channel.
        AppStart.await(() -> car.headUnit.remoting.subscribed("api.carcloud"));

        // the cloud app writes to its channel
        car.headUnit.remoting.setProperty("api.carcloud", walkingDirections(true));
        // The earlier picture is passed along, as the later call does with hint, and only the
        // lower widget is compared, so changes elsewhere in the picture do not count.
        byte[] hint = CarScreens.picture(car, CarR.id.at_trafficIllustration, shown);
        assertFalse(Arrays.equals(lowerWidget(shown), lowerWidget(hint)));
        car.headUnit.remoting.setProperty("api.carcloud", walkingDirections(false));
        // Writing false must bring back exactly the pixels the lower widget had before the
        // request.
        assertArrayEquals(lowerWidget(shown), lowerWidget(CarScreens.picture(car, CarR.id.at_trafficIllustration, hint)));
    }

    /**
     * Nests the flag twice as the channel's JSON reads; true gives
     * {"carcloud":{"useWalkingDirections":{"useWalkingDirections":true}}}.
     */
    private static String walkingDirections(boolean use) {
        return "{\"carcloud\":{\"useWalkingDirections\":{\"useWalkingDirections\":" + use + "}}}";
    }

    /** The pixels of the context widget's lower widget (drawn from row 239 on; the rows from 256 on, clear of the upper one's JPEG blocks). */
    private static int[] lowerWidget(byte[] jpeg) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        // Reads every pixel from row 256 to the bottom at full width; for a picture 400 rows high
        // that is 144 rows, one int per pixel.
        return image.getRGB(0, 256, image.getWidth(), image.getHeight() - 256, null, 0, image.getWidth());
    }
}
