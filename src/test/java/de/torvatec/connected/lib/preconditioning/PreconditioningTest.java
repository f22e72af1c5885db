/*
 * Robolectric tests that log an account in, deliver and tap a predictive-preconditioning push, and
 * then drive the screen it opens. openFromPush seeds the gateway and logs in first, so both tests
 * start on the same screen showing the push's trip. Each test taps start and then waits through
 * AppStart.await for the screen to show the success text. The first test also reads the gateway
 * back-end's first event and the pending jobs; the second test pauses and resumes the activity
 * before the tap. close resets AppStart after every test, so each test starts from a fresh app.
 */
package de.torvatec.connected.lib.preconditioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.test.platform.app.InstrumentationRegistry;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.notifications.Push;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningJobService;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

/** Predictive preconditioning, reached from its push: started, the car climatizes before the trip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class PreconditioningTest {
    /**
     * The account setup and the push link's vin parameter both use this value, so the push refers
     * to the logged-in car.
     */
    static final String VIN = "WBY1Z21000V000001";

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void startingPreconditioningClimatizesTheCar() {
        // The gateway is kept in a local so the assertions below can read the events that its
        // back-end recorded.
        GatewayStandIn gateway = AppStart.gateway();
        Activity preconditioning = openFromPush(gateway);
        // The message is the whole screen text, so a failure shows what was rendered; "Work" is
        // the tripName parameter of the push link.
        assertTrue(AppStart.screen(preconditioning), AppStart.screen(preconditioning).contains("Work"));
        preconditioning.findViewById(R.id.start_preconditioning_button).performClick();
        // The click is the only remote service in this test, so it is event "1". The null check
        // comes first because await polls before any event exists, and get("status") would fail on
        // a missing event.
        AppStart.await(() -> gateway.backend().event("1") != null && "EXECUTED".equals(gateway.backend().event("1").get("status").getAsString()));
        // The event must also carry the immediate-climate service type, not only reach EXECUTED.
        assertEquals("CLIMATE_NOW", gateway.backend().event("1").get("serviceType").getAsString());
        AppStart.await(() -> AppStart.screen(preconditioning).contains(AppStart.app().getString(R.string.remote_service_remote_execution_success)));
        // A successful start must also leave a pending job whose component is
        // PreconditioningJobService; jobs are matched by the class name of their service.
        JobScheduler jobs = (JobScheduler) AppStart.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(jobs.getAllPendingJobs().stream().map(JobInfo::getService)
                .anyMatch(service -> service.getClassName().equals(PreconditioningJobService.class.getName())));
    }

    /** The screen paused and resumed (the phone locked a moment): started, it still shows the result. */
    @Test
    public void afterAPauseStartingStillShowsTheResult() {
        Activity preconditioning = openFromPush(AppStart.gateway());
        // Pause and resume go through Instrumentation, so the activity runs its own lifecycle
        // callbacks as it would when the phone locks briefly.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(preconditioning);
        instrumentation.callActivityOnResume(preconditioning);
        // onPostResume is protected and callActivityOnResume does not invoke it, so reflection
        // calls it to finish the resume.
        ReflectionHelpers.callInstanceMethod(preconditioning, "onPostResume");
        // Draining the main looper lets the work from the resume settle before the button is
        // clicked.
        AppStart.idle();
        preconditioning.findViewById(R.id.start_preconditioning_button).performClick();
        AppStart.await(() -> AppStart.screen(preconditioning).contains(AppStart.app().getString(R.string.remote_service_remote_execution_success)));
    }

    /** Logs in and taps the push that suggests preconditioning for the trip to work. */
    private static Activity openFromPush(GatewayStandIn gateway) {
        // The account must exist in the gateway before AppStart.login, and it must hold the same
        // VIN as the push.
        AppStart.account(gateway, "max@example.com", "Secret123!", VIN);
        // The vehicle's brand is set to the same value as the push link's brand parameter.
        gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("brand", "BMW");
        AppStart.login("max@example.com", "Secret123!");
        // Push.deliver takes alternating keys and values; the action link carries the mode,
        // notification id, vin, trip id and trip name that the screen reads.
        return Push.tap(Push.deliver("type", "predictivePreconditioning", "message", "Warm up?", "action",
                "https://www.example.com/predictivepreconditioning?mode=airconditioning&notificationId=N1&vin=" + VIN
                        + "&tripId=T1&tripName=Work&brand=BMW&model=i3&remoteEngineStart=false&creationDate=2030-01-01T06:00:00Z"));
    }
}
