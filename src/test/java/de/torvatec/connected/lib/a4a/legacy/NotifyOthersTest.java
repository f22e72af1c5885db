/*
 * Covers messages sent from the car about arriving. Two tests share the arrival time through
 * shareArrivalTimeWith. It sets up an active trip and a two-contact phone book whose second number
 * is given, then picks that contact in the car and returns the account, whose recorded sms the
 * tests then check. The third test opens a meeting's trip and sends its e-mail, then checks what
 * the gateway recorded. Each setup callback stores the account in a one-element array, because the
 * lambda can only reach effectively final locals.
 */
package de.torvatec.connected.lib.a4a.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.PhoneBook;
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

/** Telling others from the car when I'll arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = {CarLink.Usb.class, GeocoderStandIn.class})
@LazyApplication(LazyLoad.ON)
public class NotifyOthersTest {

    // Set by each test and closed in tearDown.
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * On the active trip screen the driver shares the arrival time: picks a contact of the phone among the
     * suggestions, and the contact gets a text message with the trip's destination; the car says it was sent.
     */
    @Test
    public void sharedArrivalTimeIsTextedToThePickedContact() throws Exception {
        // A well-formed mobile number, so the messaging service accepts it.
        JsonObject account = shareArrivalTimeWith("+49 171 7654321");

        AppStart.await(() -> account.has("sms"));
        // Only the first recorded sms is checked; the share sends one.
        JsonObject sms = account.getAsJsonArray("sms").get(0).getAsJsonObject();
        assertEquals("+49 171 7654321", sms.get("recipientAddress").getAsString());
        // The message text is the assertion's message, so a failure shows what was sent.
        assertTrue(sms.toString(), sms.get("fullMessage").getAsString().contains("Petuelring 130, Muenchen"));
        CarScreens.shown(car, 53); // sent
    }

    /** A contact's number that is no phone number: the messaging service refuses it, and the car says to try again. */
    @Test
    public void refusedMessageIsReportedInTheCar() throws Exception {
        // Text where a number belongs, so the messaging service refuses the message.
        JsonObject account = shareArrivalTimeWith("ask Anna");

        CarScreens.shown(car, 54); // unsuccessful
        CarScreens.shown(car, 56); // try again
        // The refusal must leave no sms recorded on the account.
        assertFalse(account.has("sms"));
    }

    /**
     * A meeting's trip, in the car: its details' message button composes an e-mail to the meeting's participants,
     * sent through the gateway's messaging service; the car says it was sent.
     */
    @Test
    public void emailTellsTheMeetingsParticipants() throws Exception {
        // A one-element array, because the setup lambda cannot assign a local variable.
        JsonObject[] held = new JsonObject[1];
        car = CarScreens.newerCar((gateway, account) -> {
            held[0] = account;
            CarScreens.contactsAndTheOffice(gateway, account);
        });
        // Called after newerCar returns, so the meeting is added once the car is connected.
        CarScreens.meetingAtTheOffice();
        CarScreens.openFirstTripOfToday(car, "Petuelring 130");
        CarScreens.shown(car, CarR.id.adt_sendMessageButton);
        CarScreens.click(car, CarScreens.action(CarR.id.adt_sendMessageButton), null);
        CarScreens.show(car, 19); // the e-mail
        CarScreens.click(car, 3078, null); // send
        CarScreens.show(car, 17);

        // The gateway records sent e-mails on the account; waiting for the array means the send
        // has reached it.
        AppStart.await(() -> held[0].has("emails"));
        JsonObject email = held[0].getAsJsonArray("emails").get(0).getAsJsonObject();
        // The reply-to list must hold exactly the meeting's one accepted participant.
        assertEquals("[{\"Name\":\"Anna Berger\",\"Email\":\"anna@example.com\",\"acceptanceStatus\":\"ACCEPTED\"}]",
                email.get("EmailReplyToRecipients").toString());
        // Subject and body are joined with ": " so one comparison covers both.
        assertEquals("Project review: A4a email message running late", email.getAsJsonObject("EmailContent").get("Subject").getAsString()
                + ": " + email.getAsJsonObject("EmailContent").get("Body").getAsString());
        CarScreens.shown(car, 66); // sent
    }

    /** The driver shares the active trip's arrival time with Jonas Weber, of the phone's contacts, his number given. */
    private JsonObject shareArrivalTimeWith(String number) throws Exception {
        JsonObject[] held = new JsonObject[1];
        car = CarScreens.newerCar((gateway, account) -> {
            held[0] = account;
            CarScreens.activeTripToOffice(gateway, account);
            // The second contact gets the given number, so each test decides whether its message
            // can be delivered.
            PhoneBook.holds("Anna Berger", "+49 170 1234567", "Jonas Weber", number);
            CarScreens.phoneAt(48.14, 11.58);
        });
        CarScreens.enter(car, CarR.id.BMWOne);
        CarScreens.show(car, CarR.layout.BCOActiveTrip);
        // Waits until the active trip screen shows the destination address before pressing share.
        CarScreens.rows(car, CarR.id.at_addressDetails, "Petuelring 130, Muenchen");

        CarScreens.click(car, CarScreens.action(CarR.id.at_shareArrivalTimeButton), null);
        CarScreens.show(car, 13); // the contact search
        CarScreens.show(car, 14); // its suggestions
        // Waits until list 62 holds the second contact, since the suggestions fill in after the
        // search opens.
        List<String> contacts = CarScreens.rows(car, 62, "Jonas Weber");
        // Each row is the name, a line break and "Mobile: " with the number, in phone book order.
        assertEquals("[Anna Berger\nMobile: +49 170 1234567, Jonas Weber\nMobile: " + number + "]", contacts.toString());
        // Argument 1 selects the second row, the contact whose number the test gave.
        CarScreens.click(car, CarScreens.action(62), 1);
        CarScreens.show(car, 11);
        // Returns the account so the callers can check what the gateway recorded.
        return held[0];
    }
}
