/*
 * Checks the details screen that opens when a proactive push is tapped, for each kind of card.
 * Each test seeds the gateway's data stores, logs in, and then delivers a push whose "action" URL
 * carries a path and query. The screen looks up the matching entry and shows its texts.
 * Proactive-car warnings are keyed by VIN and then status, weather guard entries by warning id and
 * event, onboarding entries by brand and event type, and achievements by the user's usid. AppStart
 * is shared by all tests, so close() resets it after each one.
 */
package de.torvatec.connected.lib.activity_screen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.notifications.Push;

import gateway.GatewayStandIn;
import gateway.RideHistoryHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The proactive cards' details, reached from their pushes: each shows what its service holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class ActivityDetailsTest {
    /**
     * Used as the key of the seeded warnings and as the vin query parameter. Both must match for a
     * lookup to succeed.
     */
    static final String VIN = "WBY1Z21000V000001";
    /**
     * Prefix of every push action URL. The path after it chooses the kind of details screen.
     */
    static final String HOST = "https://www.example.com";
    static final String OTHER_VIN = "WBA5R11000F000002";
    /**
     * Passed as the warningdate query parameter and as the weather warning's createdon. It is a
     * local ISO timestamp with no offset.
     */
    static final String DATE = "2024-05-02T08:30:00";

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void eachProactiveCardShowsItsDetails() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        // Warnings are stored under VIN and then status code, so a push with status=TIRE finds the
        // TIRE entry and one with alarmreason=DOOR finds DOOR.
        JsonObject held = gateway.data("proactive-car");
        held.add(VIN, json("{TIRE: {title: 'Tyre pressure low', detailinfotitle: 'Front left', description: 'Check the tyre'},"
                + " DOOR: {title: 'Alarm', detailinfotitle: 'Door opened', description: 'The alarm went off'}}"));
        held.add("weatherguard", json("{W1: {STORM: {title: 'Storm', dialogHeader: 'Storm warning', detailinfotitle: 'Gusts up to 120 km/h', icon: 'http://localhost:8080/w.png',"
                + " description: 'Park away from trees', createdon: '" + DATE + "'}}}"));
        held.add("onboarding", json("{BMW: {E1: {pagetitle: 'Meet your assistant', featuretitle: 'Ask me', icon: 'http://localhost:8080/i.png',"
                + " description: 'Say hello'}}}"));
        AppStart.login("max@example.com", "Secret123!");
        // Achievements are stored under the user record found by the account's usid, and this
        // happens after login. The statFacts push reads them by brand and achievementid.
        RideHistoryHandler.user(gateway, gateway.account("max@example.com").get("usid").getAsString()).getAsJsonObject("achievements")
                .add("BMW", json("{A1: {pagetitle: 'Achievement', featuretitle: '1000 km', description: 'You drove 1000 km', icon: 'http://localhost:8080/a.png'}}"));
        // Each row holds the push type, the action path and query, a text that must appear, and a
        // text to wait for as the sign that the data has loaded. For example, the weather row
        // waits for the detailinfotitle "Gusts up to 120 km/h" and then expects the dialogHeader
        // "Storm warning", not the title. The statFacts row expects the featuretitle "1000 km".
        String[][] cards = {
            {"proactiveCar", "/proactivecarstatus?vin=" + VIN + "&brand=BMW&model=i3&warningdate=" + DATE + "&status=TIRE", "Tyre pressure low", "Check the tyre"},
            {"theft", "/alarm?vin=" + VIN + "&brand=BMW&model=i3&warningdate=" + DATE + "&alarmreason=DOOR", "Alarm", "The alarm went off"},
            {"severeWeatherWarning", "/ipaweatherguard?wwid=W1&event=STORM", "Storm warning", "Gusts up to 120 km/h"},
            {"ipaOnboard", "/ipaonboard?brand=BMW&eventtype=E1", "Meet your assistant", "Say hello"},
            {"statFacts", "/statisticalfacts?brand=BMW&achievementid=A1", "1000 km", "You drove 1000 km"},
        };
        for (String[] card : cards) {
            // Each push is delivered and tapped in turn, and every tap opens a new details
            // activity that is checked on its own.
            Activity details = Push.tap(Push.deliver("type", card[0], "message", "New", "action", HOST + card[1]));
            // The details fill in after loading. Reading the screen at once could see the empty
            // layout.
            AppStart.await(() -> AppStart.screen(details).contains(card[3]));
            String screen = AppStart.screen(details);
            // The screen text is passed as the message, so a failure shows what was actually
            // displayed.
            assertTrue(screen, screen.contains(card[2]));
        }
    }

    @Test
    public void theftAlarmOfAnotherCarMakesItTheActiveCar() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN, OTHER_VIN);
        // Both cars get the same brand, so the confirmation's only distinguishing text is the
        // model taken from the push.
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("brand", "BMW");
        gateway.backend().vehicle(OTHER_VIN).getAsJsonObject("vehicle").addProperty("brand", "BMW");
        gateway.data("proactive-car").add(OTHER_VIN, json("{DOOR: {title: 'Alarm', detailinfotitle: 'Door opened', description: 'The alarm went off'}}"));
        AppStart.login("max@example.com", "Secret123!");
        // Waits until the phone is registered for pushes on the first car, so the final check can
        // see the registration move to OTHER_VIN.
        AppStart.await(() -> gateway.backend().vehicle(VIN).has("push"));

        Activity details = Push.tap(Push.deliver("type", "theft", "message", "Alarm", "action",
                HOST + "/alarm?vin=" + OTHER_VIN + "&brand=BMW&model=X5&warningdate=" + DATE + "&alarmreason=DOOR"));
        AppStart.await(() -> AppStart.screen(details).contains("The alarm went off"));
        // The action button asks to make the alarm's car the active one. The dialog must name the
        // model "X5", which is taken from the push's model parameter.
        details.findViewById(R.id.simple_activity_details_action_button).performClick();
        AppStart.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.texts(confirm.getWindow().getDecorView()).toString().contains("X5"));
        confirm.findViewById(R.id.dialog_confirm_action_button).performClick();
        // the phone's pushes now come for the car made active
        AppStart.await(() -> gateway.backend().vehicle(OTHER_VIN).has("push") && gateway.backend().vehicle(VIN).getAsJsonObject("push").size() == 0);
    }

    @Test
    public void aWarningTheServiceDoesNotHoldShowsItsErrorAndAnIncompleteLinkClosesTheScreen() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        AppStart.login("max@example.com", "Secret123!");
        Activity unknown = Push.tap(Push.deliver("type", "proactiveCar", "message", "Check", "action",
                HOST + "/proactivecarstatus?vin=" + VIN + "&brand=BMW&model=i3&warningdate=" + DATE + "&status=OIL"));
        // Nothing is seeded for this user, so status=OIL has no entry. The screen shows an error
        // naming the status, together with a "Not available" state.
        AppStart.await(() -> AppStart.screen(unknown).contains("no warning OIL"));
        assertTrue(AppStart.screen(unknown).contains("Not available"));

        // This link lacks brand, model and warningdate. It is checked without waiting, so the
        // activity is already finishing as soon as it has been opened.
        Activity incomplete = Push.tap(Push.deliver("type", "proactiveCar", "message", "Check", "action",
                HOST + "/proactivecarstatus?vin=" + VIN + "&status=OIL"));
        assertTrue(incomplete.isFinishing());
    }

    /**
     * Gson's parseString reads leniently, which lets the fixtures use unquoted keys and single
     * quotes. Input that is not an object makes getAsJsonObject throw IllegalStateException.
     */
    static JsonObject json(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
