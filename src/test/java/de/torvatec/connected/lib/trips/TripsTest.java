package de.torvatec.connected.lib.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService;
import de.torvatec.connected.lib.active_trip.services.android.EndActiveTripService;
import de.torvatec.connected.lib.notifications.Push;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A planned trip, held by the gateway, opened from the app's start with its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class TripsTest {
    private GatewayStandIn gateway;

    /** The gateway holds a trip to the office (its activation as given); the user logs in and the app has synced it. */
    private JsonObject plannedTrip(String activation) {
        gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1");
        account.add("locations", JsonParser.parseString("{l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Recent',"
                + " latitude:48.17, longitude:11.56, address:'Petuelring 130, Muenchen', interactionTime:'2026-12-10T08:00:00+0000'}}"));
        account.add("trips", JsonParser.parseString("{t1:{id:'t1', name:'Office', sourceType:'User', arrivalTime:'2030-01-07T09:00:00+0000',"
                + " destinationLocationIds:['l1'], activationStatus:'" + activation + "'}}"));
        AppStart.login("max@example.com", "secret1");
        AppStart.await(() -> gateway.received().stream().anyMatch(r -> r.path.endsWith("/favorites")));
        while (shadowOf(AppStart.app()).getNextStartedActivity() != null) {
            AppStart.idle();
        }
        return account;
    }

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void timeToLeaveAlertOpensTheTrip() {
        plannedTrip("Inactive");
        Notification alert = Push.deliver("type", "timeToLeave", "message", "Leave now for Office", "tripId", "t1");

        assertEquals(AppStart.app().getString(R.string.time_to_leave_notification_title), alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Leave now for Office", alert.extras.getString(Notification.EXTRA_TEXT));
        Activity startup = Push.tap(alert);
        assertTrue(startup instanceof StartupActivity);
        Activity trip = AppStart.next();
        AppStart.await(() -> AppStart.screen(trip).contains("Petuelring 130, Muenchen"));
    }

    @Test
    public void followsTheActiveTrip() {
        JsonObject account = plannedTrip("Active");
        // the app starts the ongoing notification's service for the active trip; the platform runs it
        ServiceController<ActiveTripNotificationService> ongoing = Robolectric.buildService(ActiveTripNotificationService.class,
                notificationService()).create().startCommand(0, 1);
        Notification notification = shadowOf(ongoing.get()).getLastForegroundNotification();
        assertEquals("Office", notification.extras.getString(Notification.EXTRA_TITLE));

        Activity onboard = Push.tap(notification);
        AppStart.await(() -> AppStart.screen(onboard).contains("Office"));

        // the notification's End trip
        Intent end = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        Robolectric.buildService(EndActiveTripService.class, end).create().startCommand(0, 2);
        AppStart.await(() -> !account.getAsJsonObject("trips").has("t1"));
        // the trip ended: the app stops the ongoing notification's service
        ongoing.withIntent(notificationService()).startCommand(0, 3).destroy();
        assertFalse(ActiveTripNotificationService.isForeground || ActiveTripNotificationService.isActive);
    }

    /** The app's last start of the ongoing notification's service. */
    private static Intent notificationService() {
        AppStart.await(() -> shadowOf(AppStart.app()).peekNextStartedService() != null);
        Intent started;
        do {
            started = shadowOf(AppStart.app()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(ActiveTripNotificationService.class.getName()));
        return started;
    }

    @Test
    public void opensAPlannedTripAndDeletesIt() {
        JsonObject account = plannedTrip("Inactive");
        AppStart.open(StartupActivity.Companion.createTripIntent(AppStart.app(), "t1"));
        FragmentActivity trip = AppStart.next();
        AppStart.await(() -> AppStart.screen(trip).contains("Office"));
        assertTrue(AppStart.screen(trip), AppStart.screen(trip).contains("Petuelring 130, Muenchen")
                && AppStart.screen(trip).contains("January 7, 2030"));

        shadowOf(trip).clickMenuItem(R.id.delete_trip_menu_item);
        AppStart.idle();
        ((AlertDialog) ((DialogFragment) trip.getSupportFragmentManager().findFragmentByTag("DeleteTripDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> !account.getAsJsonObject("trips").has("t1"));
        assertTrue(gateway.received().stream().anyMatch(r -> r.method.equals("DELETE") && r.path.endsWith("/trips/t1")));
    }
}
