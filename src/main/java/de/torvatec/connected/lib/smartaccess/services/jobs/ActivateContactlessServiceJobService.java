/*
 * Background job that decides whether the contactless service needs activating. After each phone
 * state emission it checks whether an applet is installed. Without an applet it records the
 * service as activated and finishes. With one it waits for the first true precondition result,
 * runs the secure element support check and stores that outcome. All subscriptions go into the
 * disposables from SmartAccessJobService, and inject must set the fields before any getter is
 * used.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import android.app.job.JobParameters;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;

public final class ActivateContactlessServiceJobService extends SmartAccessJobService {
    /**
     * Both fields are set by injection in onStartJob, and the getters throw an uninitialized
     * property exception if read before that.
     */
    public SmartAccessService smartAccessService;
    public SmartAccessStorage smartAccessStorage;

    public final SmartAccessService getSmartAccessService() {
        SmartAccessService smartAccessService = this.smartAccessService;
        if (smartAccessService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessService");
        }
        return smartAccessService;
    }

    public final SmartAccessStorage getSmartAccessStorage() {
        SmartAccessStorage smartAccessStorage = this.smartAccessStorage;
        if (smartAccessStorage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessStorage");
        }
        return smartAccessStorage;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        ActivateContactlessServiceJobService activateContactlessServiceJobService = this;
        // Injection must come first, because every later step reads smartAccessService or
        // smartAccessStorage.
        AppComponentHolder.getInstance().getAppComponent().inject(activateContactlessServiceJobService);
        CompositeDisposable disposables = getDisposables();
        SmartAccessService smartAccessService = this.smartAccessService;
        if (smartAccessService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessService");
        }
        // There is no take(1) here, so every phone state emission repeats the applet check and,
        // when an applet is installed, starts another activation subscription.
        disposables.add(smartAccessService.observePhoneState().flatMapSingle(new Function<Unit, Single<Boolean>>() {
            @Override
            public Single<Boolean> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return getSmartAccessService().isAppletInstalled();
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isInstalled) {
                Intrinsics.checkExpressionValueIsNotNull(isInstalled, "isInstalled");
                if (isInstalled) {
                    activateContactlessService(jobParameters);
                } else {
                    getLogger().debug("No Applet installed on device. No need for activating Contactless Service.");
                    // With no applet there is nothing to activate, so the flag is stored as true
                    // to record the work as done.
                    getSmartAccessStorage().setContactlessServiceActivated(true);
                    // Mask 4 leaves the callback at its default. This path passes false for the
                    // flag, while the error path below passes true.
                    finishJobWithDefaults$default(ActivateContactlessServiceJobService.this, jobParameters, false, null, 4, null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                getLogger().warn("Could not check for applet installation: " + error.getMessage());
                // An error in the applet check finishes the job with true, and nothing is stored.
                finishJobWithDefaults$default(ActivateContactlessServiceJobService.this, jobParameters, true, null, 4, null);
            }
        }));
        // Returning true tells the JobScheduler that the work continues in the subscriptions above
        // and that the job will be finished from them.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Mask 6 leaves both the flag and the callback at their defaults.
        finishJobWithDefaults$default(this, jobParameters, false, null, 6, null);
        // Returning false asks the system not to reschedule the stopped job.
        return false;
    }

    private final void activateContactlessService(final JobParameters jobParameters) {
        CompositeDisposable disposables = getDisposables();
        SmartAccessService smartAccessService = this.smartAccessService;
        if (smartAccessService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smartAccessService");
        }
        // filter followed by take(1) waits for the first true precondition result and then
        // completes, so the support check runs once per activation call. False results are skipped
        // without finishing the job.
        disposables.add(smartAccessService.areSmartAccessPreconditionsFulfilled().filter(TrueBooleanPredicate.INSTANCE).take(1L).flatMapSingle(new Function<Boolean, Single<Boolean>>() {
            @Override
            public Single<Boolean> apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return getSmartAccessService().checkSecureElementSupport();
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean executedSuccessfully) {
                Logger logger = getLogger();
                StringBuilder builder = new StringBuilder().append("Executed Contactless Service activation ");
                Intrinsics.checkExpressionValueIsNotNull(executedSuccessfully, "executedSuccessfully");
                logger.debug(builder.append(executedSuccessfully.booleanValue() ? "successfully" : "with errors").toString());
                // Storage mirrors the check result, and the job finishes with the negated result
                // as its flag. For example, a false result stores false and passes true.
                getSmartAccessStorage().setContactlessServiceActivated(executedSuccessfully.booleanValue());
                finishJobWithDefaults$default(ActivateContactlessServiceJobService.this, jobParameters, !executedSuccessfully.booleanValue(), null, 4, null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                getLogger().error("An error occurred in isServiceReadyToUse subscription");
                // Errors leave the stored flag unchanged and finish the job with true.
                finishJobWithDefaults$default(ActivateContactlessServiceJobService.this, jobParameters, true, null, 4, null);
            }
        }));
    }
}
