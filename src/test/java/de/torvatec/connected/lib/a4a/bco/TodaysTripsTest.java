/*
 * Checks the list of today's trips and a trip's detail screen. The setup callback writes one
 * location and one trip pointing to it into the account. The test then follows the Activity button
 * and the trip's row.
 */
package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Today's trips in the car. */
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

    /** The active trip screen's Activity button lists today's trips; a trip's row opens its details. */
    @Test
    public void activityButtonShowsTodaysTripsAndATripsDetails() throws Exception {
        // An arrival one hour from now in UTC keeps the trip ahead. The xx pattern writes the
        // offset as +0000.
        String inAnHour = ZonedDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
        car = CarScreens.newerCar((gateway, account) -> {
            // The location is keyed by its id l1, which the trip's destinationLocationIds refers
            // to.
            account.add("locations", JsonParser.parseString("{l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Recent',"
                    + " latitude:48.17, longitude:11.56, address:'Petuelring 130, Muenchen'}}"));
            account.add("trips", JsonParser.parseString("{t1:{id:'t1', name:'Office', sourceType:'User', arrivalTime:'"
                    + inAnHour + "', destinationLocationIds:['l1']}}"));
        });
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        // Like the other toolbar buttons, this is clicked by its id plus 3000.
        CarScreens.click(car, 3000 + CarR.id.at_toolbarButtonActivity, null);
        CarScreens.show(car, CarR.layout.BCOActivity);

        // The trip's row carries both the location's name and its address.
        assertTrue(CarScreens.rows(car, CarR.id.a_activity, "Petuelring 130, Muenchen").contains("Office"));
        // Index 0 picks the first row, which is the only trip.
        CarScreens.click(car, CarScreens.action(CarR.id.a_activity), 0);
        CarScreens.show(car, CarR.layout.BCOActivityDetailTrip);
        assertTrue(CarScreens.rows(car, CarR.id.adt_addressDetails, "Petuelring 130, Muenchen").contains("Office"));
    }
}
