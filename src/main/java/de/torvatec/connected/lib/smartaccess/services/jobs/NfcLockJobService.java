/*
 * Runs as an Android job that switches door unlocking in the applet on or off, according to a
 * boolean carried in the job extras. onStartJob reads the flag, injects its fields and waits for
 * phone-state events from the smart access service. Each event is mapped to a setExpressMode call
 * with that flag. The first result, success or error, is logged and ends the job without
 * rescheduling through finishJob, which also clears the subscription. onStopJob ends the job the
 * same way.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Job that enables or disables door unlocking in the applet in the background.
 *
 */
public final class NfcLockJobService extends SmartAccessJobService {

    public static final Companion Companion = new Companion(null);

    public SmartAccessService smartAccessService;

    public final SmartAccessService getSmartAccessService() {
        return smartAccessService;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        PersistableBundle bundle = null;
        if (jobParameters != null) {
            bundle = jobParameters.getExtras();
        }
        // getBoolean yields false when the key is absent. A null here therefore only comes from
        // missing parameters or missing extras, which throws IllegalArgumentException before
        // injection.
        final Boolean shouldEnableDoorUnlocking = bundle != null ? bundle.getBoolean("extraEnableDoorUnlock") : null;
        if (shouldEnableDoorUnlocking == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);
        // The subscription is kept in the shared disposables so that finishJob can cancel it.
        getDisposables().add(smartAccessService.observePhoneState()
                .flatMapSingle(new Function<Unit, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> apply(Unit unit) {
                        return getSmartAccessService().setExpressMode(shouldEnableDoorUnlocking);
                    }
                }).subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean commandExecuted) {
                                getLogger().info("ShouldEnableDoorUnlocking==" + shouldEnableDoorUnlocking + ", VehicleLockUnlockInApplet command executed successfully==" + commandExecuted + ".");
                                finishJob(jobParameters, false, NoOpAction.INSTANCE);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                final String message = throwable.getMessage();
                                getLogger().error("Could not access the SecureElement: " + message);
                                finishJob(jobParameters, false, NoOpAction.INSTANCE);
                            }
                        }));
        // Returning true tells the system that work goes on in the subscription until finishJob
        // calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        finishJob(jobParameters, false, NoOpAction.INSTANCE);
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
