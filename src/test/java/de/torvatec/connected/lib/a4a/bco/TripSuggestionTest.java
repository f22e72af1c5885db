/*
 * Checks that a trip due soon pops up in the car as a suggestion, and that accepting it starts
 * navigation to the trip's destination. The account callback plants a location and a trip that
 * points to it before the car connects. The test then reports that the car's navigation is idle,
 * waits for the popup event, confirms the popup shows the location's name, and presses start
 * guidance. It ends by checking the location string the app hands to the car.
 */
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

/** The car suggests the trip it is time to leave for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class TripSuggestionTest {

    /**
     * Set by the test and closed in tearDown, so each test leaves no car link open.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * A trip due in 20 minutes, its drive from the phone's position taking about 7: the car pops up the
     * suggestion, and accepting it starts guidance to the trip's destination in the car's navigation.
     */
    @Test
    public void acceptedSuggestionStartsGuidanceInTheCar() throws Exception {
        // Offset pattern xx renders UTC as +0000, so when now is 08:40:00 UTC the time part reads
        // T09:00:00+0000, twenty minutes ahead, inside the window that makes the trip due.
        String inTwentyMinutes = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(20).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
        car = CarScreens.newerCar((gateway, account) -> {
            // The location's id l1 is the key the trip's destinationLocationIds refers to, so the
            // trip's destination resolves to these coordinates and this name.
            account.add("locations", JsonParser.parseString("{l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Recent',"
                    + " latitude:48.17, longitude:11.56, address:'Petuelring 130, Muenchen'}}"));
            account.add("trips", JsonParser.parseString("{t1:{id:'t1', name:'Office', sourceType:'User', arrivalTime:'"
                    + inTwentyMinutes + "', destinationLocationIds:['l1']}}"));
            // The phone's position is a short way from the location, which gives the drive time
            // the suggestion is computed from.
            CarScreens.phoneAt(48.14, 11.58);
        });

        // the car's navigation is not guiding
        AppStart.await(() -> car.headUnit.remoting.subscribed("navigation.guidanceStatus"));
        // Set only after the app subscribed to the property, so the change reaches it; 0 is the
        // idle state that lets the suggestion pop up.
        car.headUnit.remoting.setProperty("navigation.guidanceStatus", "{\"guidanceStatus\":0}");
        AppStart.await(() -> car.headUnit.remoting.lastCall("rhmi_triggerEvent") != null);
        // Element 1 of the recorded call's arguments is the event id the app triggered.
        assertEquals(1, car.headUnit.remoting.lastCall("rhmi_triggerEvent")[1]); // the trip popup's event
        CarScreens.show(car, 20);
        // rows waits for a row holding the address before the name is checked in the list it
        // returns.
        assertTrue(CarScreens.rows(car, CarR.id.stp_addressDetails, "Petuelring 130, Muenchen").contains("Office"));
        CarScreens.click(car, CarScreens.action(CarR.id.stp_startGuidanceButton), null);
        // The guidance request counts as sent once the last triggered event is 9992.
        AppStart.await(() -> car.headUnit.remoting.lastCall("rhmi_triggerEvent")[1].equals(9992));
        // The data model 9990 must hold the string RhmiHelper builds from l1's coordinates and
        // name, so guidance goes to the trip's own destination.
        assertEquals(RhmiHelper.locationToString(48.17, 11.56, "Office"), car.headUnit.remoting.data(9990));
    }
}
