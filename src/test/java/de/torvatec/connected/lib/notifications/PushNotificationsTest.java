package de.torvatec.connected.lib.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Notification;

import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity;
import de.torvatec.connected.lib.lavoko.view.LavokoActivity;
import de.torvatec.connected.lib.preconditioning.view.PreconditioningActivity;
import de.torvatec.connected.lib.ridehistory.views.DrivingSummaryActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsActivity;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Pushes delivered as Firebase delivers them: each shows its notification, whose tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class PushNotificationsTest {
    /**
     * The VIN of the account's only vehicle. It appears in the action URLs that name a vehicle.
     */
    static final String VIN = "WBY1Z21000V000001";
    /**
     * Base of the action URLs in the pushes; the app reads the path and query that follow it.
     */
    static final String HOST = "https://www.example.com";

    @After
    public void close() {
        // Ends the app session this test started, so the next test begins fresh.
        AppStart.close();
    }

    @Test
    public void eachPushShowsItsNotificationAndItsTapOpensItsScreen() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        // The vehicle data now carries brand "BMW", the same brand that appears in the ipaOnboard
        // and statFacts URLs.
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("brand", "BMW");
        AppStart.login("max@example.com", "Secret123!");
        // Each row holds the push type, the name and value of its extra, the string resource of
        // the expected title, and the class of the screen its tap opens.
        Object[][] pushes = {
            {"proactiveCar", "action", HOST + "/proactivecarstatus?vin=" + VIN + "&status=TIRE", R.string.proactive_car_status_notification_title, ActivityDetailsActivity.class},
            {"theft", "action", HOST + "/alarm?vin=" + VIN + "&alarmreason=DOOR", R.string.theft_protection_notification_title, ActivityDetailsActivity.class},
            {"severeWeatherWarning", "action", HOST + "/ipaweatherguard?wwid=W1&event=STORM", R.string.weather_guard_notification_title, ActivityDetailsActivity.class},
            {"ipaOnboard", "action", HOST + "/ipaonboard?brand=BMW&eventtype=E1", R.string.ipa_onboarding_notification_title, ActivityDetailsActivity.class},
            {"statFacts", "action", HOST + "/statisticalfacts?brand=BMW&achievementid=A1", R.string.statistical_facts_notification_title, ActivityDetailsActivity.class},
            {"IpaDrivingSummary", "action", HOST + "/ipadrivingsummary?drivingSummaryId=S1", R.string.driving_summary_push_notification_title, DrivingSummaryActivity.class},
            {"intelligentLavoko", "action", HOST + "/intelligentlavoko?vin=" + VIN, R.string.lavoko_notification_title, LavokoActivity.class},
            {"predictivePreconditioning", "action", HOST + "/predictivepreconditioning?vin=" + VIN, R.string.predictive_preconditioning_notification_title, PreconditioningActivity.class},
            {"timeToLeave", "tripId", "T1", R.string.time_to_leave_notification_title, StartupActivity.class},
            {"serviceAlert", "action", HOST + "/servicealert/OIL", R.string.service_alert_notification_title_oil, VehicleAlertsActivity.class},
            {"recall", "action", HOST + "/recall/campaign/C1/version/2/vin/H1/campaignref/R1", R.string.recall_push_notification_title, VehicleAlertsActivity.class},
        };
        for (Object[] push : pushes) {
            String type = (String) push[0];
            // For the timeToLeave row this delivers type=timeToLeave, message="Message
            // timeToLeave", tripId=T1; every other row passes its URL as "action".
            Notification notification = Push.deliver("type", type, "message", "Message " + type, (String) push[1], (String) push[2]);
            // The type is passed as the assertion message, so a failure names the row that broke.
            assertEquals(type, AppStart.app().getString((Integer) push[3]), notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Message " + type, notification.extras.getString(Notification.EXTRA_TEXT));
            Activity screen = Push.tap(notification);
            assertEquals(type, push[4], screen.getClass());
        }
        // a vehicle push names its text by key; the text tells the state the car reports
        gateway.backend().vehicle(VIN).add("status", JsonParser.parseString("{vin: '" + VIN + "', chargingLevelHv: 80, updateReason: 'CHARGING_DONE'}"));
        // For a "common" push, the message is the name of a string resource rather than display
        // text.
        Push.deliver("type", "common", "message", "SID_CE_BMWIREMOTE_NOTIFICATION_CHARGE_INTERRUPTED");
        // The text is built only after the car's status has been fetched, so the notification
        // appears some time after delivery.
        AppStart.await(() -> Push.shown() != null);
        Notification charging = Push.shown();
        // The resource's %1$s placeholder takes the charge level: 80 becomes "80%".
        assertEquals(AppStart.app().getString(R.string.SID_CE_BMWIREMOTE_NOTIFICATION_CHARGE_INTERRUPTED).replace("%1$s", "80%"),
                charging.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(StartupActivity.class, Push.tap(charging).getClass());
    }

    /** A second weather warning, delivered before the first is tapped, opens its own details. */
    @Test
    public void aLaterWeatherWarningOpensItsOwnDetails() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        AppStart.login("max@example.com", "Secret123!");
        Push.deliver("type", "severeWeatherWarning", "message", "Storm", "action", HOST + "/ipaweatherguard?wwid=W1&event=STORM");
        // Both pushes have the same type. If the later one's intent were overwritten by the first,
        // the tap would open W1 instead of W2.
        Notification later = Push.deliver("type", "severeWeatherWarning", "message", "Hail", "action", HOST + "/ipaweatherguard?wwid=W2&event=HAIL");
        Activity details = Push.tap(later);
        // The opened screen receives the tapped notification's URL in its Action_Url extra.
        assertEquals(HOST + "/ipaweatherguard?wwid=W2&event=HAIL", details.getIntent().getStringExtra("Action_Url"));
    }

    @Test
    public void pushesWithoutTheirActionOrOfIgnoredTypesPostNothingAndATripsChangeSyncsTheTrips() {
        GatewayStandIn gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        AppStart.login("max@example.com", "Secret123!");
        // Because Push clears notifications before each delivery, null means this delivery posted
        // nothing. That holds here for ipaOnboard and IpaDrivingSummary without an action, and for
        // the rainWarning and somethingNew types.
        assertNull(Push.deliver("type", "ipaOnboard", "message", "Hello"));
        assertNull(Push.deliver("type", "IpaDrivingSummary", "message", "Your May"));
        assertNull(Push.deliver("type", "rainWarning", "message", "Rain ahead"));
        assertNull(Push.deliver("type", "somethingNew", "message", "?"));

        // Counts the trip sync requests sent so far, so the wait below sees only a request that
        // the push caused.
        long syncs = gateway.received().stream().filter(request -> request.path.endsWith("/locations")).count();
        Push.deliver("type", "tripsModified", "message", "");
        // The test passes once at least one more "/locations" request than before has reached the
        // gateway.
        AppStart.await(() -> gateway.received().stream().filter(request -> request.path.endsWith("/locations")).count() > syncs);
    }
}
