package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.sysalio.connected.internal.ui.util.RhmiHelper;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;

import gateway.GatewayStandIn;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The next or active trip in the car. Native graphics: the legacy bitmap shadow decodes any file, so the weather
 * widget would find every provider logo in its cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class ActiveTripTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** In a newer car the entry button opens the active trip screen; without a trip it welcomes the driver. */
    @Test
    public void entryButtonOpensTheActiveTripScreen() throws Exception {
        car = CarScreens.newerCar();

        assertEquals(CarR.layout.BCOActiveTrip, CarScreens.entryTarget(car, CarR.id.BMWOne));
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        assertEquals(Collections.singletonList("Max"),
                CarScreens.await(car, CarScreens.formatArgument(CarR.id.at_welcomeHeadlineLabel), "Max"));
    }

    /**
     * With an active trip held by the gateway, the screen shows the trip's destination and its context widget, and
     * the trip's destination is handed to the car's navigation.
     */
    @Test
    public void activeTripShowsItsDestinationAndContextWidget() throws Exception {
        car = CarScreens.newerCar(CarScreens::activeTripToOffice);

        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        assertTrue(CarScreens.rows(car, CarR.id.at_addressDetails, "Petuelring 130, Muenchen").contains("Office"));
        assertTrue(CarScreens.visible(car, CarR.id.at_trafficIllustration));
        // the active trip is handed to the car's navigation: its destination in the navigate event's model
        AppStart.await(() -> car.headUnit.remoting.lastCall("rhmi_triggerEvent") != null);
        assertEquals(9992, car.headUnit.remoting.lastCall("rhmi_triggerEvent")[1]);
        assertEquals(RhmiHelper.locationToString(48.17, 11.56), car.headUnit.remoting.data(9990));
    }

    /** The active trip's weather widget fetches the weather provider's logo from the icon address in the forecast. */
    @Test
    public void weatherWidgetFetchesTheProviderLogo() throws Exception {
        GatewayStandIn[] held = new GatewayStandIn[1];
        car = CarScreens.newerCar((gateway, account) -> {
            CarScreens.activeTripToOffice(gateway, account);
            gateway.data("weather").addProperty("locationName", "Muenchen");
            gateway.data("weather").add("provider", JsonParser.parseString(
                    "{name:'Weather Service', icon:'http://localhost:8080/weather/provider.png'}"));
            gateway.data("weather").add("weather", JsonParser.parseString("[{forecastCode:'01', temperature:21}]"));
            held[0] = gateway;
        });

        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        AppStart.await(() -> held[0].received().stream().anyMatch(request -> request.path.equals("/weather/provider.png")));
    }
}
