/*
 * Checks that the app schedules its car application discovery job at start and that running the
 * job registers the app's car application again. The test waits for the first registration, finds
 * the pending job by its service class, and checks the interval. It then deletes the registration,
 * runs the service's onStartJob directly, and waits for the registration to come back with the
 * launcher action and without the application manager entry.
 */
package de.torvatec.connected.lib.a4a.third_party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.sysalio.connected.CarApplicationStore;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.third_party.services.A4AAppDiscoveryJobService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The discovery of the car applications on the phone, run as the app's periodic job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AppDiscoveryJobTest {

    /**
     * Set by the test and closed in tearDown.
     */
    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** The app schedules the job at its start; run by the scheduler, it registers the app's car application again. */
    @Test
    public void theJobRegistersTheCarApplications() {
        car = CarLink.start();
        AppStart.gateway();
        ConnectedAppImpl app = AppStart.app();
        CarApplicationStore store = CarApplicationStore.getInstance(app);
        // The app registers its car application on start; waiting for it also means the job has
        // been scheduled.
        AppStart.await(() -> store.getAppIds().contains(CarLink.APP_ID));
        // get() fails the test when no pending job runs the discovery service.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().stream()
                .filter(j -> j.getService().getClassName().equals(A4AAppDiscoveryJobService.class.getName())).findFirst().get();
        // 15 × 60,000 ms = 900,000 ms, a fifteen-minute period.
        assertEquals(15 * 60_000, job.getIntervalMillis());
        // Deleting first makes the registration below come from the job alone.
        store.deleteApp(CarLink.APP_ID);
        assertFalse(store.getAppIds().contains(CarLink.APP_ID));

        // A JobService returning false from onStartJob reports no work still running; the
        // registration is awaited separately.
        assertFalse(Robolectric.setupService(A4AAppDiscoveryJobService.class).onStartJob(null));

        AppStart.await(() -> store.getAppIds().contains(CarLink.APP_ID));
        assertEquals(ConnectedAppImpl.LAUNCHER_ACTION, store.getAppLaunchAction(CarLink.APP_ID));
        // The id list is the assertion's message, so a failure shows what was registered.
        assertTrue(store.getAppIds().toString(), !store.getAppIds().contains("applicationmanager"));
    }
}
