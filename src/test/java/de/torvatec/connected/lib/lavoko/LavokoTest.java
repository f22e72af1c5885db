/*
 * Opens the intelligent lavoko departure suggestion from a delivered push and checks what happens
 * when the user accepts it. The suggestion helper seeds an account with one vehicle, logs in, then
 * delivers and taps a push whose action link carries the trip and the departure time. The tests
 * then press confirm and check the back-end's climateTimer, the scheduled job, or the refusal
 * dialog. The tests differ only in the departure time and in the phone's default time zone. Each
 * test runs against a fresh gateway and app, which close shuts down afterwards.
 */
package de.torvatec.connected.lib.lavoko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.lavoko.service.LavokoJobService;
import de.torvatec.connected.lib.notifications.Push;

import gateway.GatewayStandIn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** A suggested departure (intelligent lavoko), reached from its push: accepted, it sets the car's climate timer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class LavokoTest {
    static final String VIN = "WBY1Z21000V000001";

    private GatewayStandIn gateway;

    /** Logs in and opens the suggestion of the push, for the given departure. */
    private Activity suggestion(String departure) {
        // Stored in a field so that the tests can inspect the same back-end after the suggestion
        // screen is open.
        gateway = AppStart.gateway();
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        // The vehicle's brand is set on the back-end's record before login, so the app reads it as
        // part of the account's vehicle.
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("brand", "BMW");
        AppStart.login("max@example.com", "Secret123!");
        // The push's action link holds the VIN, trip, creation time, notification id and the UTC
        // departure. The departure is the only part that the tests vary.
        return Push.tap(Push.deliver("type", "intelligentLavoko", "message", "Leave in time", "action", "https://www.example.com/intelligentlavoko?vin="
                + VIN + "&tripId=T1&creationDate=2030-01-01T06:00:00Z&notificationId=N1&departureTime=" + departure));
    }

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void acceptingTheSuggestedDepartureSetsTheClimateTimer() {
        Activity lavoko = suggestion("2030-01-01T07:30Z");
        assertTrue(AppStart.screen(lavoko), AppStart.screen(lavoko).contains("7:30"));
        lavoko.findViewById(R.id.lavoko_confirm_btn).performClick();
        // The timer reaches the back-end asynchronously after the click, so the test waits for the
        // field instead of reading it at once.
        AppStart.await(() -> gateway.backend().vehicle(VIN).has("climateTimer"));
        JsonObject timer = gateway.backend().vehicle(VIN).getAsJsonObject("climateTimer");
        assertEquals("07:30", timer.get("time").getAsString());
        // timerEnabled is compared as text, so the back-end stores it as the string true.
        assertEquals("true", timer.get("timerEnabled").getAsString());
        JobScheduler jobs = (JobScheduler) AppStart.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Accepting also schedules a job for LavokoJobService. The check looks only at the pending
        // job's service class, not at its timing.
        assertTrue(jobs.getAllPendingJobs().stream().map(JobInfo::getService)
                .anyMatch(service -> service.getClassName().equals(LavokoJobService.class.getName())));
    }

    @Test
    public void aDepartureWithinTheTimersLeadTimeIsRefused() {
        // The departure is set five minutes from now, which is inside the 15-minute lead time that
        // the refusal message is formatted with.
        Activity lavoko = suggestion(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").format(new Date(System.currentTimeMillis() + 5 * 60_000)));
        lavoko.findViewById(R.id.lavoko_confirm_btn).performClick();
        AppStart.idle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertTrue(AppStart.texts(refused.getWindow().getDecorView()).toString(),
                AppStart.texts(refused.getWindow().getDecorView()).toString().contains(AppStart.app().getString(R.string.lavoko_details_invalid_time_message, 15)));
        // After the refusal, no timer may reach the back-end.
        assertFalse(gateway.backend().vehicle(VIN).has("climateTimer"));
    }

    @Test
    public void theSuggestedDepartureIsReadAsUtc() {
        // the phone is two hours east of UTC: the push's 07:30Z is 09:30 on the phone
        TimeZone zone = TimeZone.getDefault();
        // The default zone is shared by the whole JVM, so it is restored in finally, or later
        // tests would run two hours off. With this zone, 07:30Z plus two hours gives the expected
        // 09:30.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            suggestion("2030-01-01T07:30Z").findViewById(R.id.lavoko_confirm_btn).performClick();
            AppStart.await(() -> gateway.backend().vehicle(VIN).has("climateTimer"));
            assertEquals("09:30", gateway.backend().vehicle(VIN).getAsJsonObject("climateTimer").get("time").getAsString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
