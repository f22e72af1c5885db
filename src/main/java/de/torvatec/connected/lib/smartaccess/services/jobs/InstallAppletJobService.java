/*
 * Runs as an Android job that starts script polling on the device agent when the job begins and
 * stops it when the system stops the job. onStartJob first fills its fields through the app
 * component. It then calls startScriptPolling on a separate thread and returns true so the job
 * stays running. Only a failure on that thread finishes the job from there. onStopJob stops
 * polling and notifies the scheduler through finishJob's cleanup function.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import android.app.job.JobParameters;

import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;

import kotlin.Unit;

/**
 * Job that starts the script polling for the applet installation on the secure element.
 */
public final class InstallAppletJobService extends SmartAccessJobService {

    public DeviceAgentManager secureElementProxy;
    public SmartAccessJobServiceScheduler smartAccessJobServiceScheduler;

    public final DeviceAgentManager getSecureElementProxy() {
        return secureElementProxy;
    }

    public final SmartAccessJobServiceScheduler getSmartAccessJobServiceScheduler() {
        return smartAccessJobServiceScheduler;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        // Injection must come before the thread starts, because the thread reads
        // secureElementProxy.
        AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);
        getLogger().debug("Applet installation job started - starting script polling");

        new Thread(() -> {
            try {
                getSecureElementProxy().startScriptPolling();
            } catch (Exception e) {
                getLogger().error("Could not start script polling: " + e);
                // On failure the cleanup still calls stopScriptPolling in case polling got partly
                // started, and no reschedule is requested.
                finishJob(jobParameters, false, () -> {
                    getLogger().info("Stop polling if already started.");
                    getSecureElementProxy().stopScriptPolling();
                    return Unit.INSTANCE;
                });
            }

        }).start();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        finishJob(jobParameters, false, () -> {
            getLogger().debug("Applet installation job stopped - stopping script polling");
            getSecureElementProxy().stopScriptPolling();

            getLogger().debug("Start scheduling VehicleDataPackage Job");
            getSmartAccessJobServiceScheduler().onJobStarted();
            return Unit.INSTANCE;
        });
        return false;
    }

}
