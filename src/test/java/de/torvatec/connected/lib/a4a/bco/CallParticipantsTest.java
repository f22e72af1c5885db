package de.torvatec.connected.lib.a4a.bco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysalio.connected.internal.ui.RhmiPropertyType;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.PhoneBook;
import de.torvatec.connected.lib.a4a.PhoneCalendar;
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

/** Calling a meeting's participants from the car (issue 22, job 4). */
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
        long inTwoHours = System.currentTimeMillis() + 7_200_000L;
        car = CarScreens.newerCar((gateway, account) -> {
            GeocoderStandIn.add(48.17, 11.56, "Petuelring 130", "80809 Muenchen");
            PhoneCalendar.holds("max@example.com", "Project review", "Petuelring 130, Muenchen", inTwoHours, inTwoHours + 3_600_000L,
                    "Anna Berger", "anna@example.com");
            PhoneBook.holds("Anna Berger", "+49 170 1234567", "Jonas Weber", "+49 171 7654321");
            PhoneBook.mail("Anna Berger", "anna@example.com");
        });
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        CarScreens.click(car, 3000 + CarR.id.at_toolbarButtonActivity, null);
        CarScreens.show(car, CarR.layout.BCOActivity);
        CarScreens.rows(car, CarR.id.a_activity, "Petuelring 130");
        CarScreens.click(car, CarScreens.action(CarR.id.a_activity), 0);
        CarScreens.show(car, CarR.layout.BCOActivityDetailTrip);
        // the meeting's participants can be called
        AppStart.await(() -> Boolean.TRUE.equals(car.headUnit.remoting.property(CarR.id.adt_callButton, RhmiPropertyType.VISIBLE.toInteger())));

        CarScreens.click(car, CarScreens.action(CarR.id.adt_callButton), null);
        CarScreens.show(car, CarR.layout.BCOCallParticipants);
        List<String> participants = CarScreens.rows(car, CarR.id.participantsPhoneNbrs, "Anna Berger");
        assertTrue(participants.toString(), participants.toString().contains("+491701234567"));
        assertFalse(participants.toString(), participants.toString().contains("Jonas Weber")); // no participant
        CarScreens.click(car, CarScreens.action(CarR.id.participantsPhoneNbrs), 0);
        // the number is handed to the car's phone: in the call event's model
        AppStart.await(() -> car.headUnit.remoting.lastCall("rhmi_triggerEvent") != null
                && car.headUnit.remoting.lastCall("rhmi_triggerEvent")[1].equals(9995));
        assertEquals("+491701234567", car.headUnit.remoting.data(9993));
    }
}
