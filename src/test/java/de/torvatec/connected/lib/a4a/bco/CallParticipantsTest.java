/*
 * Follows a calendar meeting from the phone into the car's call screen. The setup callback
 * contactsAndTheOffice prepares contacts and a place, and meetingAtTheOffice puts the meeting in
 * the phone's calendar. openFirstTripOfToday then opens the trip made from it by its street, with
 * the geocoder shadow from the config answering address lookups. The call button lists
 * participants with numbers from the contacts, and picking one hands the number to the car.
 */
package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.destinations.GeocoderStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Calling a meeting's participants from the car. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = {CarLink.Usb.class, GeocoderStandIn.class})
@LazyApplication(LazyLoad.ON)
public class CallParticipantsTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * A meeting in the phone's calendar, at a place, becomes a trip; in the car its details call its participants:
     * they are listed with their numbers from the phone's contacts, and the picked one is called.
     */
    @Test
    public void meetingsParticipantIsCalledFromTheCar() throws Exception {
        car = CarScreens.newerCar(CarScreens::contactsAndTheOffice);
        CarScreens.meetingAtTheOffice();
        CarScreens.openFirstTripOfToday(car, "Petuelring 130");
        // the meeting's participants can be called
        CarScreens.shown(car, CarR.id.adt_callButton);

        // A button click passes null as its argument; the table click below passes the row index
        // instead.
        CarScreens.click(car, CarScreens.action(CarR.id.adt_callButton), null);
        CarScreens.show(car, CarR.layout.BCOCallParticipants);
        // rows waits until the table holds the given name, then returns all its rows.
        List<String> participants = CarScreens.rows(car, CarR.id.participantsPhoneNbrs, "Anna Berger");
        assertTrue(participants.toString(), participants.toString().contains("+491701234567"));
        // A held contact who is not among the meeting's attendees must not be listed.
        assertFalse(participants.toString(), participants.toString().contains("Jonas Weber")); // no participant
        CarScreens.click(car, CarScreens.action(CarR.id.participantsPhoneNbrs), 0);
        // the number is handed to the car's phone: in the call event's model
        AppStart.await(() -> car.headUnit.remoting.lastCall("rhmi_triggerEvent") != null
                && car.headUnit.remoting.lastCall("rhmi_triggerEvent")[1].equals(9995));
        assertEquals("+491701234567", car.headUnit.remoting.data(9993));
    }
}
