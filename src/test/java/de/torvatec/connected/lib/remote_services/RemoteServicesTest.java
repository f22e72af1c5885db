/*
 * Robolectric tests that drive the vehicle screen's Remote tab against an in-process gateway whose
 * back-end JSON each test seeds beforehand and inspects afterwards. Each test takes a gateway from
 * AppStart.gateway, builds a logged-in Remote tab with remoteTab, works the UI through send,
 * openTimer, pin and click, then checks back-end events, the car's JSON and on-screen text. The
 * gateway and drawer fields are shared by the instance helpers: executed reads gateway and
 * openTimer reads drawer, so a test must assign both before calling them. tearDown runs
 * AppStart.close after every test, so no app state carries into the next one.
 */
package de.torvatec.connected.lib.remote_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.pin.model.PinStep;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;
import de.torvatec.connected.lib.remote_services.view.RemoteServiceDetailsActivity;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment;

import gateway.GatewayStandIn;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The Vehicle screen's Remote tab: remote commands sent to the car through the vehicle back-end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class RemoteServicesTest {
    /**
     * Every setup step and every back-end lookup passes this same value, so they all refer to one
     * car.
     */
    static final String VIN = "WBY1Z21000V000001";

    /**
     * Assigned at the start of each test; executed reads it, so it must be set before any await on
     * executed.
     */
    private GatewayStandIn gateway;
    /**
     * Holds the result of remoteTab; openTimer finds its buttons through this field.
     */
    private NavigationDrawerActivity drawer;

    @After
    public void tearDown() {
        // @After methods run even when the test fails, so this always closes what AppStart opened.
        AppStart.close();
    }

    /** Logs in with a car whose remote services are activated, and opens the Remote tab. */
    static NavigationDrawerActivity remoteTab(GatewayStandIn gateway, String services, String lock) {
        // The account and car are created in the back-end before the app starts, so the login
        // finds them.
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, lock);
        // The services string is merged into this vehicle object below, and the lock state given
        // here sets the starting doorLockState.
        JsonObject vehicle = gateway.backend().vehicle(VIN).getAsJsonObject("vehicle");
        // JsonParser.parseString is lenient, so single-quoted values and unquoted keys such as
        // {doorLock:'ACTIVATED'} parse. Each key is added to the vehicle object, replacing any
        // member with the same name.
        JsonParser.parseString(services).getAsJsonObject().entrySet().forEach(e -> vehicle.add(e.getKey(), e.getValue()));
        AppStart.app();
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        VehicleOverviewTest.header(drawer);
        ((TabLayout) drawer.findViewById(R.id.caw__tab_overview__tabs)).getTabAt(0).select();
        AppStart.idle();
        return drawer;
    }

    /** The Remote tab's fragment. */
    static RemoteServicesFragment remote(NavigationDrawerActivity drawer) {
        // Searches only two levels: fragments held by the activity and their direct children. The
        // first RemoteServicesFragment found is returned.
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof RemoteServicesFragment) {
                    return (RemoteServicesFragment) child;
                }
            }
        }
        // An AssertionError here fails the test with a clear message rather than a later
        // NullPointerException.
        throw new AssertionError("no Remote tab");
    }

    /** Taps the command's button on the Remote tab and confirms it in the bottom sheet that opens. */
    static void send(NavigationDrawerActivity drawer, int button) {
        drawer.findViewById(button).performClick();
        AppStart.idle();
        // The sheet is looked up by tag in the Remote fragment's parent manager. If the tap opened
        // no sheet, findFragmentByTag gives null and the next line throws. Unlock opens a sheet
        // under a different tag, so its test cannot use this helper.
        DialogFragment sheet = (DialogFragment) remote(drawer).getParentFragmentManager().findFragmentByTag("extraRemoteConfirmationDialogTag");
        sheet.requireDialog().findViewById(R.id.execute_remote_action_button).performClick();
        AppStart.idle();
    }

    @Test
    public void locksTheDoors() {
        gateway = AppStart.gateway();
        // The car starts UNLOCKED, so the assertion below shows the state changing to SECURED.
        drawer = remoteTab(gateway, "{doorLock:'ACTIVATED'}", "UNLOCKED");

        send(drawer, R.id.remote_lock_button);

        // the back-end runs DOOR_LOCK (INITIATED, PENDING, EXECUTED) as the app polls it, and the car is locked
        JsonObject status = gateway.backend().vehicle(VIN).getAsJsonObject("status");
        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.remote_service_remote_execution_success)));
        assertEquals("SECURED", status.get("doorLockState").getAsString());
        // Event id "1" is the first command this test sends.
        assertEquals("EXECUTED", gateway.backend().event("1").get("status").getAsString());
        // get(0) assumes the first posted notification belongs to this command.
        Notification done = Shadows.shadowOf(AppStart.app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(drawer.getString(R.string.remote_service_lock), done.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void unlocksTheDoorsWithThePinAndRefusesAWrongOne() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{doorUnlock:'ACTIVATED'}", "SECURED");
        // A PIN must exist before unlock asks for one. The same digits go in twice on the PIN
        // screen opened here.
        Activity select = AppStart.open(ManagePinActivity.createIntent(drawer, PinStep.SELECT_INITIAL_PIN));
        pin(select, "1357");
        pin(select, "1357");

        drawer.findViewById(R.id.remote_unlock_button).performClick();
        AppStart.idle();
        DialogFragment check = (DialogFragment) remote(drawer).getParentFragmentManager()
                .findFragmentByTag("extraRemoteConfirmationWithAuthenticationDialogTag");
        View pinPad = check.requireDialog().getWindow().getDecorView();
        // A wrong PIN: the error text is formatted with attempt count 1, and event "1" still being
        // null shows that nothing reached the back-end.
        pin(pinPad, "2468");
        assertTrue(AppStart.texts(pinPad).contains(drawer.getString(R.string.app_lock_pin_code_attempt_error, 1)));
        assertEquals(null, gateway.backend().event("1"));

        // The right PIN on the same pad sends the unlock.
        pin(pinPad, "1357");

        JsonObject status = gateway.backend().vehicle(VIN).getAsJsonObject("status");
        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.remote_service_remote_execution_success)));
        assertEquals("UNLOCKED", status.get("doorLockState").getAsString());
        assertEquals("DOOR_UNLOCK", gateway.backend().event("1").get("serviceType").getAsString());
    }

    @Test
    public void flashesTheLightsAndBlowsTheHorn() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{lightFlash:'ACTIVATED', hornBlow:'ACTIVATED'}", "SECURED");
        String success = drawer.getString(R.string.remote_service_remote_execution_success);

        send(drawer, R.id.remote_headlight_button);
        // The light flash must reach EXECUTED before the horn is sent; a second command while one
        // is running is refused, as the last test shows.
        AppStart.await(() -> executed("1"));
        AppStart.await(() -> AppStart.screen(drawer).contains(success));
        send(drawer, R.id.remote_horn_button);
        // The horn's progress text is awaited first, so the success check that follows belongs to
        // the horn rather than to the earlier flash.
        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.remote_service_calling_horn)));
        AppStart.await(() -> AppStart.screen(drawer).contains(success));

        assertEquals("LIGHT_FLASH", gateway.backend().event("1").get("serviceType").getAsString());
        assertEquals("HORN_BLOW", gateway.backend().event("2").get("serviceType").getAsString());
        assertEquals("EXECUTED", gateway.backend().event("2").get("status").getAsString());
    }

    @Test
    public void startsClimateNowAndTheEngine() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{climateNow:'ACTIVATED', climateFunction:'AIRCONDITIONING', climateNowRES:'ACTIVATED'}", "SECURED");
        String success = drawer.getString(R.string.remote_service_remote_execution_success);

        send(drawer, R.id.remote_climate_button);
        AppStart.await(() -> executed("1"));
        AppStart.await(() -> AppStart.screen(drawer).contains(success));
        // the market has remote engine start: its disclaimer is confirmed
        drawer.findViewById(R.id.remote_engine_start_button).performClick();
        AppStart.idle();
        // AppStart.next gives the screen the engine-start button opened; its result must be handed
        // back to the drawer for the command to go out.
        Activity engineStart = AppStart.next();
        engineStart.findViewById(R.id.res_disclaimer_confirm_button).performClick();
        AppStart.idle();
        AppStart.returnResult(engineStart, drawer);

        AppStart.await(() -> executed("2"));
        assertEquals("CLIMATE_NOW", gateway.backend().event("1").get("serviceType").getAsString());
        assertEquals("CLIMATE_NOW_REMOTE_ENGINE_START", gateway.backend().event("2").get("serviceType").getAsString());
        AppStart.await(() -> AppStart.screen(drawer).contains(success));
    }

    @Test
    public void setsTheClimateTimerAndTheEngineStartTimer() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{climateControl:'START_TIMER', climateFunction:'VENTILATION', climateControlRES:'START_TIMER'}", "SECURED");

        // hours ahead, past the time the car needs
        int hour = java.time.LocalTime.now().plusHours(3).getHour();
        Activity timer = openTimer(R.id.remote_climate_timer_button, hour, 30);
        timer.findViewById(R.id.confirm_timer).performClick();
        AppStart.idle();
        AppStart.returnResult(timer, drawer);
        // The first timer screen is taken through pause, stop and destroy before a second timer
        // screen is opened.
        destroy(timer);
        AppStart.await(() -> executed("1"));
        assertEquals(String.format("%02d:30", hour), gateway.backend().vehicle(VIN).getAsJsonObject("climateTimer").get("time").getAsString());

        // the engine-start timer asks for its disclaimer before it is sent
        timer = openTimer(R.id.remote_engine_start_climate_timer_button, hour, 45);
        timer.findViewById(R.id.confirm_timer).performClick();
        AppStart.idle();
        timer.findViewById(R.id.res_disclaimer_confirm_button).performClick();
        AppStart.idle();
        AppStart.returnResult(timer, drawer);
        AppStart.await(() -> executed("2"));
        assertEquals("CLIMATE_CONTROL_REMOTE_ENGINE_START", gateway.backend().event("2").get("serviceType").getAsString());
        // Both timers write the same climateTimer time, so 45 minutes shows the second timer's
        // value replaced the first.
        assertEquals(String.format("%02d:45", hour), gateway.backend().vehicle(VIN).getAsJsonObject("climateTimer").get("time").getAsString());
    }

    /** An activated engine-start timer keeps its button enabled once the car is read back from storage. */
    @Test
    public void enablesTheActivatedEngineStartTimer() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{climateControl:'START_TIMER', climateFunction:'VENTILATION', climateControlRES:'START_TIMER'}", "SECURED");
        assertTrue(drawer.findViewById(R.id.remote_engine_start_climate_timer_button).isEnabled());
    }

    /** An engine-start timer that is supported but not activated still shows its button. */
    @Test
    public void showsTheEngineStartTimerThatIsNotActivated() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{climateControl:'START_TIMER', climateFunction:'VENTILATION', climateControlRES:'NOT_ACTIVATED'}", "SECURED");
        // A NOT_ACTIVATED engine-start timer still has a visible button; this test does not check
        // whether it is enabled.
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.remote_engine_start_climate_timer_button).getVisibility());
    }

    @Test
    public void setsTheChargingTimersAndMode() {
        gateway = AppStart.gateway();
        // The charging profile is seeded before remoteTab, so the timers screen loads it. Only
        // timer1 is enabled, no preselection is set, and charging is immediate.
        gateway.backend().vehicle(VIN).add("chargingProfile", JsonParser.parseString("{weeklyPlanner:{chargingMode:'IMMEDIATE_CHARGING',"
                + " chargingPreferences:'NO_PRESELECTION', climatizationEnabled:false,"
                + " preferredChargingWindow:{enabled:false, startTime:'22:00', endTime:'06:00'},"
                + " timer1:{departureTime:'07:00', weekdays:['MONDAY'], timerEnabled:true}, timer2:{departureTime:'08:00', weekdays:[], timerEnabled:false},"
                + " timer3:{departureTime:'09:00', weekdays:[], timerEnabled:false}}}"));
        drawer = remoteTab(gateway, "{driveTrain:'BEV', chargingControl:'WEEKLY_PLANNER', smartSolution:'ACTIVATED'}", "SECURED");
        drawer.findViewById(R.id.remote_charging_timer_button).performClick();
        AppStart.idle();
        Activity timers = AppStart.next();
        // "9:00" comes from timer3's 09:00 departure, so seeing it means the seeded profile has
        // loaded.
        AppStart.await(() -> AppStart.screen(timers).toString().contains("9:00"));

        // Switches on timer2; the cheap-window tap selects charging in the low-cost window; send
        // then posts the planner.
        timers.findViewById(R.id.timer2).findViewById(R.id.switchToggle).performClick();
        timers.findViewById(R.id.chargingtimer_cheap_window_checked_text_view).performClick();
        timers.findViewById(R.id.chargingtimer_send_button).performClick();
        AppStart.idle();

        AppStart.await(() -> executed("1"));
        assertEquals("CHARGING_CONTROL", gateway.backend().event("1").get("serviceType").getAsString());
        JsonObject planner = gateway.backend().vehicle(VIN).getAsJsonObject("chargingProfile").getAsJsonObject("weeklyPlanner");
        // timer 2 switched on, charged in the low-cost window
        assertTrue(planner.getAsJsonObject("timer2").get("timerEnabled").getAsBoolean());
        assertEquals("CHARGING_WINDOW", planner.get("chargingPreferences").getAsString());
        // After these changes the mode read back is DELAYED_CHARGING, where IMMEDIATE_CHARGING was
        // seeded.
        assertEquals("DELAYED_CHARGING", planner.get("chargingMode").getAsString());
        AppStart.await(() -> AppStart.screen(timers).contains(drawer.getString(R.string.remote_service_remote_execution_success)));
    }

    /** A car with no charging profile yet (the back-end answers 404) is offered the default planner. */
    @Test
    public void offersTheDefaultPlannerWhenTheCarHasNoChargingProfile() {
        // No chargingProfile is seeded here, unlike the test above.
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{driveTrain:'BEV', chargingControl:'WEEKLY_PLANNER', smartSolution:'ACTIVATED'}", "SECURED");
        drawer.findViewById(R.id.remote_charging_timer_button).performClick();
        AppStart.idle();
        Activity timers = AppStart.next();
        String loadingError = drawer.getString(R.string.remote_service_charging_profile_loading_error);
        // The wait ends on either text, so a loading error stops it quickly and the assertion
        // below reports the screen.
        AppStart.await(() -> AppStart.screen(timers).contains(drawer.getString(R.string.once)) || AppStart.screen(timers).contains(loadingError));

        // the weekly planner's three timers, each set once, and no loading error
        assertFalse(AppStart.screen(timers), AppStart.screen(timers).contains(loadingError));
        // Counts only texts exactly equal to the "once" string; three means one for each planner
        // timer.
        assertEquals(3, AppStart.texts(timers.getWindow().getDecorView()).stream().filter(drawer.getString(R.string.once)::equals).count());
    }

    @Test
    public void activatesRemoteServices() {
        gateway = AppStart.gateway();
        // With only NOT_ACTIVATED services the command layout is hidden until activation.
        drawer = remoteTab(gateway, "{doorLock:'NOT_ACTIVATED', hornBlow:'NOT_ACTIVATED'}", "SECURED");
        assertFalse(drawer.findViewById(R.id.remote_parent_layout).isShown());

        // No idle after the tap; the await below lets the activation finish.
        drawer.findViewById(R.id.activate_remote_services_button).performClick();

        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.activate_remote_services_activated)));
        assertEquals("ACTIVATE", gateway.backend().vehicle(VIN).get("remoteServices").getAsString());
        assertTrue(drawer.findViewById(R.id.remote_parent_layout).isShown());
        assertTrue(drawer.findViewById(R.id.remote_lock_button).isEnabled());
    }

    @Test
    public void aFailedCommandShowsItsErrorAndIsRetriedFromItsNotification() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{doorLock:'ACTIVATED'}", "UNLOCKED");
        // the back-end no longer knows the car: the lock is refused
        JsonObject car = gateway.backend().vehicle(VIN).remove("vehicle").getAsJsonObject();

        send(drawer, R.id.remote_lock_button);
        String error = drawer.getString(R.string.remote_service_error_action_title);
        AppStart.await(() -> AppStart.screen(drawer).contains(error));
        // The error is opened by tapping the button whose label is the error title.
        click(drawer.getWindow().getDecorView(), error);
        Activity details = AppStart.next();
        // The screen's text is the failure message, so a failure shows what was displayed.
        assertTrue(AppStart.screen(details), details instanceof RemoteServiceDetailsActivity
                && AppStart.screen(details).contains(drawer.getString(R.string.remote_service_error_door_lock)));

        Notification failed = Shadows.shadowOf(AppStart.app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(drawer.getString(R.string.remote_service_generic_not_executed), failed.extras.getString(Notification.EXTRA_TEXT));
        // the car is back; Retry on the notification sends the lock again
        gateway.backend().vehicle(VIN).add("vehicle", car);
        // The retry action's PendingIntent is unwrapped through its shadow, and the service is
        // started directly with that intent, flags 0 and startId 1.
        Robolectric.buildService(RemoteNotificationActionIntentService.class,
                Shadows.shadowOf(failed.actions[0].actionIntent).getSavedIntent()).create().startCommand(0, 1);
        // The retry is awaited as event "1" reaching EXECUTED, and the car then reads SECURED.
        AppStart.await(() -> executed("1"));
        assertEquals("SECURED", gateway.backend().vehicle(VIN).getAsJsonObject("status").get("doorLockState").getAsString());
    }

    @Test
    public void showsTheHistory() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{doorLock:'ACTIVATED'}", "UNLOCKED");
        send(drawer, R.id.remote_lock_button);
        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.remote_service_remote_execution_success)));

        drawer.findViewById(R.id.remote_history_button).performClick();
        AppStart.idle();
        // The history screen the button opened; its texts must include the lock and the executed
        // status.
        Activity history = AppStart.next();
        // the back-end's execution history of the car: the lock, executed
        AppStart.await(() -> AppStart.texts(history.getWindow().getDecorView()).containsAll(List.of(
                drawer.getString(R.string.remote_service_lock), drawer.getString(R.string.history_status_executed))));
    }

    /** A command while another runs is refused; a departure time sooner than the car needs is not taken. */
    @Test
    public void refusesACommandWhileAnotherRunsAndATimerTooSoon() {
        // the phone is at midday: the timer's picker opens on the day of its default time, which after about 23:00 is tomorrow
        TimeZone zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour, so local time reads about midday: at 15:xx
        // UTC the offset is -3 and the phone shows 12:xx. Every result lies between -11 and +12,
        // inside what ZoneOffset accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            refusesACommandWhileAnotherRunsAndATimerTooSoonAtMidday();
        } finally {
            // The previous default zone is restored even if the test fails, so later tests keep
            // the JVM's own zone.
            TimeZone.setDefault(zone);
        }
    }

    private void refusesACommandWhileAnotherRunsAndATimerTooSoonAtMidday() {
        gateway = AppStart.gateway();
        drawer = remoteTab(gateway, "{doorLock:'ACTIVATED', hornBlow:'ACTIVATED', climateControl:'START_TIMER', climateFunction:'VENTILATION'}", "UNLOCKED");

        send(drawer, R.id.remote_lock_button);
        // The lock's progress text shows it is still running when the horn is sent.
        AppStart.await(() -> AppStart.screen(drawer).contains(drawer.getString(R.string.remote_service_calling_lock)));
        send(drawer, R.id.remote_horn_button);
        // The horn is confirmed through send, but a dialog refuses it as parallel. Once the lock
        // executes, no event "2" exists.
        AppStart.await(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(drawer.getString(R.string.remote_service_cannot_be_executed_in_parallel_details)));
        AppStart.await(() -> executed("1"));
        assertEquals(null, gateway.backend().event("2"));

        // LocalTime.now reads the default zone set above, so near midday adding one minute stays
        // on the same day: 12:59 becomes 13:00.
        java.time.LocalTime soon = java.time.LocalTime.now().plusMinutes(1);
        Activity timer = openTimer(R.id.remote_climate_timer_button, soon.getHour(), soon.getMinute());
        // A departure one minute away is too soon: an info dialog appears and the confirm button
        // stays disabled.
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(drawer.getString(R.string.remote_service_res_timer_info)));
        assertFalse(timer.findViewById(R.id.confirm_timer).isEnabled());
    }

    /** Taps the timer's button on the Remote tab and picks the departure time on the timer screen. */
    private Activity openTimer(int button, int hour, int minute) {
        drawer.findViewById(button).performClick();
        AppStart.idle();
        Activity timer = AppStart.next();
        timer.findViewById(R.id.choose_departure_time).performClick();
        AppStart.idle();
        // The latest dialog must be the time picker opened by the tap above; any other dialog
        // fails this cast.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The time is set on the picker and then taken by its positive button, as a user would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        return timer;
    }

    /** The platform ends a finished screen. */
    static void destroy(Activity finished) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Calls the lifecycle steps in platform order, pause then stop then destroy, and idles so
        // work posted by them runs.
        instrumentation.callActivityOnPause(finished);
        instrumentation.callActivityOnStop(finished);
        instrumentation.callActivityOnDestroy(finished);
        AppStart.idle();
    }

    private boolean executed(String event) {
        // The null check comes first because the event may not exist yet while an await polls; &&
        // then skips reading its status.
        return gateway.backend().event(event) != null && gateway.backend().event(event).get("status").getAsString().equals("EXECUTED");
    }

    /** Types the digits on the PIN keyboard in the view. */
    static void pin(View view, String digits) {
        // Each digit is found as a button with that single-character label; idling after each tap
        // lets the keypad handle it before the next.
        for (char digit : digits.toCharArray()) {
            click(view, String.valueOf(digit));
            AppStart.idle();
        }
        // Advances the main looper's clock by 300 ms, running tasks the keypad posted with a delay
        // in that window.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void pin(Activity screen, String digits) {
        // The activity form only finds the keyboard view by id and hands it to the view form.
        pin(screen.findViewById(R.id.pin_code_keyboard_view), digits);
    }

    private static void click(View view, String text) {
        // Depth-first: every Button whose label matches exactly is clicked, not just the first. A
        // tap on nothing that matches does nothing and raises no error.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            // Only ViewGroups are searched further. Button is not a ViewGroup, so a non-matching
            // button ends that branch.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
