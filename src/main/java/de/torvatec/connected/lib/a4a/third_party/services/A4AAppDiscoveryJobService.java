/*
 * Job service that sends both car application queries from A4ADiscoveryBroadcasts on each run,
 * connected-SDK query first, using the application context.
 */
package de.torvatec.connected.lib.a4a.third_party.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import de.torvatec.connected.lib.a4a.third_party.common.A4ADiscoveryBroadcasts;

import java.util.concurrent.TimeUnit;

/**
 * Periodic job that repeats the discovery of the car applications on the phone.
 */
public final class A4AAppDiscoveryJobService extends JobService {

    /**
     * The shortest period the job scheduler allows.
     */
    public static final long A4A_APP_DISCOVERY_JOB_INTERVAL = TimeUnit.MINUTES.toMillis(15);

    @Override
    public boolean onStartJob(JobParameters params) {
        A4ADiscoveryBroadcasts.discoverConnectedSDKEnabledApps(getApplicationContext());
        A4ADiscoveryBroadcasts.discoverCarApiEnabledApps(getApplicationContext());
        // false: both broadcasts are sent before this returns, so the job reports itself finished
        // at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false: an interrupted run is not rescheduled.
        return false;
    }
}
