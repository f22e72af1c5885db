/*
 * Checks that the parking button lists only car parks near the active trip's destination, with
 * distances from the car. The setup callback holds the active trip, a places result of a car park
 * and a gas station, and a phone position. The test then sends the car's units and position
 * through remoting properties and waits until the app has taken the car's position. Only then does
 * it open the parking list. Finally it reads the gateway's received requests to check where the
 * search was made.
 */
package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.gen.CarR;

import gateway.GatewayStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Parking at the active trip's destination, from the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class ParkingAtDestinationTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * The active trip screen's parking button lists the car parks near the trip's destination, each with its
     * distance from the car (the car's position rather than the phone's).
     */
    @Test
    public void parkingButtonListsTheCarParksAtTheDestination() throws Exception {
        // A one-element array lets the lambda hand the gateway out, since a local variable
        // assigned inside a lambda would have to be effectively final.
        GatewayStandIn[] held = new GatewayStandIn[1];
        car = CarScreens.newerCar((gateway, account) -> {
            held[0] = gateway;
            CarScreens.activeTripToOffice(gateway, account);
            gateway.data("places").addProperty("key", "local");
            // Two results near the destination, one of type parking and one of type gas_station,
            // so the list can be checked to filter by type.
            gateway.data("places").add("places", JsonParser.parseString("["
                    + "{place_id:'p1', name:'Garage Olympiapark', vicinity:'Spiridon-Louis-Ring 3', types:['parking'], geometry:{location:{lat:48.171, lng:11.561}}},"
                    + "{place_id:'p2', name:'Aral Petuelring', vicinity:'Petuelring 1', types:['gas_station'], geometry:{location:{lat:48.172, lng:11.562}}}]"));
            // The phone is placed further away than the car, so the distance shown tells which
            // position the app used.
            CarScreens.phoneAt(48.14, 11.58);
        });
        // the car reports its units (all of them, date and time too) and its position (48.177, 11.556)
        car.headUnit.remoting.setProperty("vehicle.units", "{units:{airPressure:1,consumption:1,distance:1,fuel:1,temperature:1,date:1,time:2}}");
        car.headUnit.remoting.setProperty("navigation.GPSPosition", "{\"GPSPosition\":{\"latitude\":48.177,\"longitude\":11.556}}");
        car.headUnit.remoting.setProperty("navigation.GPSExtendedInfo", "{\"GPSExtendedInfo\":{\"altitude\":510,\"heading\":64,\"quality\":3}}");
        car.headUnit.remoting.setProperty("navigation.currentPositionDetailedInfo", "{\"currentPositionDetailedInfo\":{\"street\":\"Moosacher Strasse\",\"houseNumber\":\"1\",\"crossStreet\":\"\",\"city\":\"Muenchen\",\"country\":\"Deutschland\"}}");
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        CarScreens.rows(car, CarR.id.at_addressDetails, "Petuelring 130, Muenchen");
        // the app has the car's position
        AppStart.await(() -> new LatLng(48.177, 11.556).equals(VehicleUserLocationProvider.getInstance().lastKnownLocation()));
        CarScreens.click(car, CarScreens.action(CarR.id.at_parkingAtDestinationButton), null);
        CarScreens.show(car, 27);

        List<String> rows = CarScreens.rows(car, CarR.id.padl_destinations_with_distance, "Garage Olympiapark");
        // Only the parking result may be listed; the gas station must be filtered out.
        assertTrue(rows.toString(), rows.stream().noneMatch(row -> row.contains("Aral")));
        // 763 m from the car to the car park (3.7 km from the phone)
        CarScreens.rows(car, CarR.id.padl_destinations_with_distance, "0.8km");
        // searched at the trip's destination
        assertTrue(held[0].received().stream().anyMatch(r -> r.path.equals("/nearbysearch/json")
                && "48.17,11.56".equals(r.params.get("location")) && "parking".equals(r.params.get("type"))));
    }

}
