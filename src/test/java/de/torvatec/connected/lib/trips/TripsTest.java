/*
 * Exercises a planned trip that the gateway holds and the app reaches from notifications, its
 * start screen and the device calendar. plannedTrip seeds the gateway account with one location
 * and one trip, logs in, and drains the activities the login started, so every test begins from a
 * synced app with an empty start queue. Tests then drive the app's services, dialogs and alarms by
 * hand and judge the outcome from the returned account JSON, which reflects what the gateway now
 * holds. The nested Calendar provider plays the device calendar for the calendar-sync test.
 */
package de.torvatec.connected.lib.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.CarScreens;
import de.torvatec.connected.lib.a4a.ReadOnlyProvider;
import de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService;
import de.torvatec.connected.lib.active_trip.services.android.EndActiveTripService;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeJobService;
import de.torvatec.connected.lib.destinations.DestinationsTest;
import de.torvatec.connected.lib.destinations.GeocoderStandIn;
import de.torvatec.connected.lib.journey_management.background.BackgroundJourneyCalendarSyncService;
import de.torvatec.connected.lib.journey_management.background.CalendarSyncReceiver;
import de.torvatec.connected.lib.notifications.Push;
import de.torvatec.connected.lib.points_of_interest.views.PointOfInterestResultsActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;
import de.torvatec.connected.lib.trips.views.TripDetailsActivity;

import gateway.GatewayStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** A planned trip, held by the gateway, opened from the app's start with its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = {GeocoderStandIn.class, CarLink.Usb.class})
@LazyApplication(LazyLoad.ON)
public class TripsTest {
    // Set by plannedTrip and reused by tests that later wait on or inspect the gateway's received
    // requests.
    private GatewayStandIn gateway;
    // Only arrivalAtTheActiveTripsDestinationIsNotified assigns this, which is why close checks it
    // for null.
    private CarLink car;

    /** The gateway holds a trip to the office (its activation as given); the user logs in and the app has synced it. */
    private JsonObject plannedTrip(String activation) {
        // The account object returned here is what the assertions later read, so gateway-side
        // changes such as trips added, ended or deleted show up in it.
        gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1");
        account.add("locations", JsonParser.parseString("{l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Recent',"
                + " latitude:48.17, longitude:11.56, address:'Petuelring 130, Muenchen', interactionTime:'2026-12-10T08:00:00+0000'}}"));
        // The activation string is spliced into the trip, so "Active" makes the app start the
        // ongoing-trip service and "Inactive" does not.
        account.add("trips", JsonParser.parseString("{t1:{id:'t1', name:'Office', sourceType:'User', arrivalTime:'2030-01-07T09:00:00+0000',"
                + " destinationLocationIds:['l1'], activationStatus:'" + activation + "'}}"));
        AppStart.login("max@example.com", "secret1");
        // The request ending in /favorites is taken as the sign that the post-login sync has
        // reached the gateway.
        AppStart.await(() -> gateway.received().stream().anyMatch(r -> r.path.endsWith("/favorites")));
        // Pops every activity the login queued, idling between pops, so later
        // getNextStartedActivity calls see only activities the test itself triggered.
        while (shadowOf(AppStart.app()).getNextStartedActivity() != null) {
            AppStart.idle();
        }
        return account;
    }

    @After
    public void close() throws Exception {
        // The app is closed before the geocoder entries are reset and the car is closed, so
        // nothing still running queries either of them.
        AppStart.close();
        GeocoderStandIn.reset();
        if (car != null) {
            car.close();
        }
    }

    @Test
    public void timeToLeaveAlertOpensTheTrip() {
        plannedTrip("Inactive");
        // The push carries the trip id t1, so tapping it has to route through the start screen to
        // that trip's details.
        Notification alert = Push.deliver("type", "timeToLeave", "message", "Leave now for Office", "tripId", "t1");

        // The title comes from the app's string resource while the text is the push's message
        // unchanged.
        assertEquals(AppStart.app().getString(R.string.time_to_leave_notification_title), alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Leave now for Office", alert.extras.getString(Notification.EXTRA_TEXT));
        Activity startup = Push.tap(alert);
        assertTrue(startup instanceof StartupActivity);
        Activity trip = tripDetails();
        AppStart.await(() -> AppStart.screen(trip).contains("Petuelring 130, Muenchen"));
    }

    @Test
    public void followsTheActiveTrip() {
        // With "Active", the app itself requests the ongoing service; notificationService picks
        // that request out, and the platform's part of creating and starting the service is played
        // here with start id 1.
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
        // The trip leaving the gateway account shows that the end request reached the gateway.
        AppStart.await(() -> !account.getAsJsonObject("trips").has("t1"));
        // the trip ended: the app stops the ongoing notification's service
        ongoing.withIntent(notificationService()).startCommand(0, 3).destroy();
        // Both static flags must be cleared once the service has run its stop request and been
        // destroyed.
        assertFalse(ActiveTripNotificationService.isForeground || ActiveTripNotificationService.isActive);
    }

    @Test
    public void sharesTheLiveTripAndStopsSharingIt() throws Exception {
        JsonObject account = plannedTrip("Active");
        // Same start as in followsTheActiveTrip; the foreground notification's tap opens the
        // on-board trip screen.
        ServiceController<ActiveTripNotificationService> ongoing = Robolectric.buildService(ActiveTripNotificationService.class,
                notificationService()).create().startCommand(0, 1);
        Activity onboard = Push.tap(shadowOf(ongoing.get()).getLastForegroundNotification());
        AppStart.await(() -> AppStart.screen(onboard).contains("Office"));
        // the device's share sheet
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Registering a chooser activity with an ACTION_CHOOSER filter lets the share intent
        // resolve instead of finding no handler.
        shadowOf(AppStart.app().getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppStart.app().getPackageManager()).addIntentFilterForActivity(chooser, choose);

        onboard.findViewById(R.id.share_current_trip_live_status).performClick();
        Activity share = AppStart.next();
        AppStart.await(() -> AppStart.screen(share).contains("Office"));
        share.findViewById(R.id.share_trip_send_button).performClick();
        // the gateway made the trip's link; the share sheet offers the message with it
        AppStart.await(() -> shadowOf(share).peekNextStartedActivity() != null);
        // The chooser intent wraps the actual message in EXTRA_INTENT; its text must contain the
        // tracking URL of the first, and here only, shared-trip entry the gateway created.
        Intent message = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        JsonObject shared = account.getAsJsonObject("sharedTrips").entrySet().iterator().next().getValue().getAsJsonObject();
        assertTrue(message.getStringExtra(Intent.EXTRA_TEXT).contains(shared.get("sharedTripWebTrackingURL").getAsString()));

        // stop sharing, confirmed
        AppStart.await(() -> share.findViewById(R.id.share_trip_stop_sharing_button).getVisibility() == android.view.View.VISIBLE);
        share.findViewById(R.id.share_trip_stop_sharing_button).performClick();
        // Idling lets the confirmation dialog show before its positive button is clicked.
        AppStart.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> account.getAsJsonObject("sharedTrips").size() == 0);
    }

    /** The app's last start of the ongoing notification's service. */
    private static Intent notificationService() {
        // Waits until some service has been started, then discards started services of other
        // classes until the ongoing-trip service's intent is reached. Each call consumes the
        // intents it passes, which is why the later call in followsTheActiveTrip gets the stop
        // request rather than the first start.
        AppStart.await(() -> shadowOf(AppStart.app()).peekNextStartedService() != null);
        Intent started;
        do {
            started = shadowOf(AppStart.app()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(ActiveTripNotificationService.class.getName()));
        return started;
    }

    @Test
    public void turnsACalendarAppointmentIntoATrip() {
        JsonObject account = plannedTrip("Inactive");
        // Only this address is known to the geocoder, so the appointment whose location is a room
        // cannot become a trip.
        GeocoderStandIn.add(48.142, 11.558, "Arnulfstr. 19", "80335 Muenchen");
        // Registering the provider under CalendarContract.AUTHORITY routes the app's calendar
        // queries to the Calendar class below.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // the user enters two appointments in the device's calendar: one at a place, one at a room no geocoder knows
        appointment("Dentist", "Arnulfstr. 19, Muenchen");
        // The inserts receive _ID 1 and 2 in calendar 3, matching the trip ids cal3_1 and cal3_2
        // the assertions check.
        appointment("Team call", "Room 4.12");
        // the platform runs the job the app scheduled for calendar changes
        JobInfo job = AppStart.app().getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(j -> j.getTriggerContentUris() != null && j.getTriggerContentUris()[0].getUri().equals(CalendarContract.CONTENT_URI)).findFirst().get();
        assertEquals(CalendarChangeJobService.class.getName(), job.getService().getClassName());
        // The job is run directly, with no JobParameters, in place of the platform reacting to the
        // calendar change.
        Robolectric.buildService(CalendarChangeJobService.class).create().get().onStartJob(null);

        AppStart.await(() -> account.getAsJsonObject("trips").has("cal3_1"));
        // The room appointment was not geocoded, so no trip was made from it.
        assertFalse(account.getAsJsonObject("trips").has("cal3_2"));
        JsonObject trip = account.getAsJsonObject("trips").getAsJsonObject("cal3_1");
        assertEquals("Dentist Calendar", trip.get("name").getAsString() + " " + trip.get("sourceType").getAsString());
        String location = trip.getAsJsonArray("destinationLocationIds").get(0).getAsString();
        // The saved location's address joins the geocoder's two address lines with a space.
        assertEquals("Arnulfstr. 19 80335 Muenchen", account.getAsJsonObject("locations").getAsJsonObject(location).get("address").getAsString());

        // one entered later (after the sync that follows the upload: its fetch drops a trip saved meanwhile):
        // the periodic run that the app set at login fires (its alarm, receiver and sync service)
        DestinationsTest.settle(gateway);
        // The third appointment gets _ID 3, hence the cal3_3 awaited at the end.
        GeocoderStandIn.add(48.173, 11.546, "Spiridon-Louis-Ring 21", "80809 Muenchen");
        appointment("Gym", "Spiridon-Louis-Ring 21, Muenchen");
        ShadowAlarmManager alarms = shadowOf(AppStart.app().getSystemService(AlarmManager.class));
        // Among all scheduled alarms, the one fired is the alarm whose PendingIntent targets
        // CalendarSyncReceiver; firing it delivers that broadcast.
        alarms.fireAlarm(alarms.getScheduledAlarms().stream().filter(a -> a.operation != null && shadowOf(a.operation).getSavedIntent()
                .getComponent().getClassName().equals(CalendarSyncReceiver.class.getName())).findFirst().get());
        Intent[] sync = new Intent[1];
        // The one-element array lets the lambda keep the started intent; the await discards
        // started services of other classes until the sync service's intent shows up.
        AppStart.await(() -> (sync[0] = shadowOf(AppStart.app()).getNextStartedService()) != null
                && sync[0].getComponent().getClassName().equals(BackgroundJourneyCalendarSyncService.class.getName()));
        // The sync service is created and started with the receiver's own intent, playing the
        // platform's part.
        Robolectric.buildService(BackgroundJourneyCalendarSyncService.class, sync[0]).create().startCommand(0, 1);
        AppStart.await(() -> account.getAsJsonObject("trips").has("cal3_3"));
    }

    /** The trip's details, which the start opens beside its usual route (the login or the drawer, whichever comes first). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tripDetails() {
        // Same one-element-array capture as in turnsACalendarAppointmentIntoATrip: started
        // activities are popped and skipped until one targets TripDetailsActivity. That intent is
        // then opened, and the result is cast unchecked to whatever activity type the caller
        // expects.
        Intent[] started = new Intent[1];
        AppStart.await(() -> (started[0] = shadowOf(AppStart.app()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(TripDetailsActivity.class.getName()));
        return (T) AppStart.open(started[0]);
    }

    /** The user enters an appointment for tomorrow in the device's calendar. */
    private static void appointment(String title, String location) {
        // Start is now plus 86,400,000 ms, exactly one day, and end is now plus 90,000,000 ms, so
        // every appointment lasts one hour.
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        event.put(CalendarContract.Events.DTSTART, System.currentTimeMillis() + 86_400_000L);
        event.put(CalendarContract.Events.DTEND, System.currentTimeMillis() + 90_000_000L);
        // Calendar id 3 is the first part of the trip ids cal3_n the calendar test expects.
        event.put(CalendarContract.Events.CALENDAR_ID, 3);
        AppStart.app().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
    }

    /** The first view of the type under the root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, pre-order search: the root itself is checked before its children, and null
        // comes back when nothing in the tree matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // Views that are not ViewGroups fail the loop condition at once, so leaves are never
        // scanned for children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device's calendar: events as they are entered, their instances in a time range. */
    public static class Calendar extends ReadOnlyProvider {
        /**
         * Events in insertion order; an event's position plus one is its _ID. The list is guarded
         * by the provider's monitor, which insert and query share.
         */
        private final List<ContentValues> events = new ArrayList<>();

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            events.add(values);
            // The id is assigned after the add, so the first event is 1, the second 2, and so on,
            // and the returned URI carries that id.
            values.put(CalendarContract.Events._ID, (long) events.size());
            return ContentUris.withAppendedId(uri, events.size());
        }

        /** The instances between the uri's begin and end (instances/when/begin/end). */
        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            // Segment 0 must be "instances", segment 2 is the range's begin and segment 3 its end;
            // any other URI yields an empty cursor.
            List<String> range = uri.getPathSegments();
            for (ContentValues event : events) {
                // Overlap test: an event qualifies when it starts before the range ends and ends
                // after it begins. For example, an event from now+1 day to now+25 h falls inside a
                // range running from now to now+2 days.
                if (range.get(0).equals("instances") && event.getAsLong(CalendarContract.Events.DTSTART) < Long.parseLong(range.get(3))
                        && event.getAsLong(CalendarContract.Events.DTEND) > Long.parseLong(range.get(2))) {
                    // event_id, begin and end are filled from the stored _ID, DTSTART and DTEND,
                    // and every stored column is then offered as well, so whichever of them the
                    // projection names are filled.
                    MatrixCursor.RowBuilder row = rows.newRow().add("event_id", event.get(CalendarContract.Events._ID))
                            .add("begin", event.get(CalendarContract.Events.DTSTART)).add("end", event.get(CalendarContract.Events.DTEND));
                    event.keySet().forEach(column -> row.add(column, event.get(column)));
                }
            }
            return rows;
        }
    }

    @Test
    public void arrivalAtTheActiveTripsDestinationIsNotified() throws Exception {
        // The car starts already carrying an active trip to the office location.
        car = CarScreens.newerCar(CarScreens::activeTripToOffice);
        NotificationManager notifications = AppStart.app().getSystemService(NotificationManager.class);
        // the car reports its position 30 m from the office
        car.headUnit.remoting.setProperty("navigation.GPSPosition", "{\"GPSPosition\":{\"latitude\":48.1703,\"longitude\":11.5601}}");

        // The notification is matched on both its trip-name title and the arrival text from the
        // app's resources, so other notifications do not satisfy the await.
        String arrived = AppStart.app().getString(R.string.current_trip_arrived_at_destination_notification_text);
        AppStart.await(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> "Office".equals(n.extras.getString(Notification.EXTRA_TITLE))
                && arrived.equals(n.extras.getString(Notification.EXTRA_TEXT))));
    }

    @Test
    public void opensAPlannedTripReschedulesItAndDeletesIt() {
        JsonObject account = plannedTrip("Inactive");
        // The trip is opened through the start screen's trip intent for id t1, and tripDetails
        // then picks out the details activity the start screen launches.
        AppStart.open(StartupActivity.Companion.createTripIntent(AppStart.app(), "t1"));
        FragmentActivity trip = tripDetails();
        AppStart.await(() -> AppStart.screen(trip).contains("Office"));
        assertTrue(AppStart.screen(trip), AppStart.screen(trip).contains("Petuelring 130, Muenchen")
                && AppStart.screen(trip).contains("January 7, 2030"));

        // the arrival time: the plan button opens the date and time picker on it; the new time reaches the gateway
        trip.findViewById(R.id.plan_trip_button).performClick();
        AppStart.idle();
        // The picker lives in the latest dialog's decor view, where find locates the date and time
        // widgets; the new arrival time is set to 10:30 on the chosen day.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class).updateDate(2030, java.util.Calendar.JANUARY, 14);
        find(picker, TimePicker.class).setHour(10);
        find(picker, TimePicker.class).setMinute(30);
        DestinationsTest.click(picker, trip.getString(android.R.string.ok));
        AppStart.await(() -> AppStart.screen(trip).contains("January 14, 2030"));
        AppStart.await(() -> account.getAsJsonObject("trips").getAsJsonObject("t1").toString().contains("\"arrivalTime\":\"2030-01-14T10:30"));
        // the sync that follows the change is over (a delete saved while it fetches is overwritten by the fetched copy)
        DestinationsTest.settle(gateway);

        // a stop: the add-stop menu's tiles open the searches, here for car parks (nothing in the app adds what is found to this trip)
        DestinationsTest.click(trip.findViewById(R.id.quick_search_destination_menu), trip.getString(R.string.nearby_destinations_parking));
        // Tapping the parking tile starts the results activity; only its class is checked.
        assertEquals(PointOfInterestResultsActivity.class.getName(), shadowOf(trip).getNextStartedActivity().getComponent().getClassName());

        // The delete menu item shows a DialogFragment tagged "DeleteTripDialog"; idling lets it
        // attach before its positive button is clicked.
        shadowOf(trip).clickMenuItem(R.id.delete_trip_menu_item);
        AppStart.idle();
        ((AlertDialog) ((DialogFragment) trip.getSupportFragmentManager().findFragmentByTag("DeleteTripDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.await(() -> !account.getAsJsonObject("trips").has("t1"));
        // Besides the trip vanishing from the account, a DELETE on /trips/t1 must have reached the
        // gateway.
        assertTrue(gateway.received().stream().anyMatch(r -> r.method.equals("DELETE") && r.path.endsWith("/trips/t1")));
    }
}
