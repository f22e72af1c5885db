/*
 * Base for the smart access jobs: gives each job a logger named smart_access and a
 * CompositeDisposable for its Rx subscriptions. It also gives them one finishJob path that cancels
 * those subscriptions, runs a cleanup function, logs and reports completion to the system. The
 * defaults helper lets callers leave out the reschedule flag and the cleanup function.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SmartAccessJobService extends JobService {
    private final Logger logger = LoggerFactory.getLogger("smart_access");
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected final Logger getLogger() {
        return this.logger;
    }

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    protected final void finishJob(JobParameters jobParameters, boolean needsReschedule, Function0<Unit> method) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        // Clearing first disposes pending subscriptions, so their callbacks do not reach finishJob
        // a second time; the CompositeDisposable stays usable for later adds.
        this.disposables.clear();
        method.invoke();
        String messageSuffix = needsReschedule ? "Reschedule triggered." : "";
        this.logger.debug("Job finished. " + messageSuffix);
        jobFinished(jobParameters, needsReschedule);
    }

    // Applies the default arguments selected by the bit mask before finishing the job.
    public static void finishJobWithDefaults$default(SmartAccessJobService receiver, JobParameters jobParameters, boolean needsReschedule, Function0 method, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onTaskCompleted");
        }
        // Bit 2 selects the default false for needsReschedule and bit 4 selects the no-op cleanup.
        // For example, i = 6 applies both, while i = 0 keeps the caller's arguments.
        if ((i & 2) != 0) {
            needsReschedule = false;
        }
        if ((i & 4) != 0) {
            method = (Function0) NoOpAction.INSTANCE;
        }
        receiver.finishJob(jobParameters, needsReschedule, method);
    }
}
