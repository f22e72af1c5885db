package de.torvatec.connected.lib.preconditioning.services;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.app.JobIntentService;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Worker service to handle stop operations for preconditioning services.
 * <p>
 * The service makes use of the support libraries JobIntentService.
 * <p>
 * To present, it handles only one command, to stop preconditionin an existing remote service.
 */
public final class PreconditioningJobService extends JobIntentService {

    /**
     * Holds createIntent, the way callers build the intent this service reads.
     */
    public static final Companion companion = new Companion(null);

    private final Logger logger;

    @Override
    protected void onHandleWork(Intent intent) {
        logger.info("onHandleWork");
        // The extra key must match the one written by Companion.createIntent; a mismatch yields a
        // null argument object for the component factory.
        PreconditioningArguments preconditioningArguments = (PreconditioningArguments) intent.getParcelableExtra(
                "ExtraPrecondtioningArguments");
        // blockingGet runs the task synchronously on the job's worker thread, returning null
        // on completion or the failure's Throwable.
        Throwable throwable = AppComponentHolder.getInstance()
                .createPreconditioningServiceComponent(preconditioningArguments)
                .getService()
                .execute()
                .blockingGet();
        // Logged whatever blockingGet returned, so a successful run also logs "Error: " with a
        // null throwable.
        logger.error("Error: ", throwable);
    }

    public PreconditioningJobService() {
        logger = LoggerFactory.getLogger("app");
    }

    /** Factory methods. */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments are checked non-null; the arguments object travels as a Parcelable extra
         * under the key onHandleWork reads.
         */
        public final Intent createIntent(Context context, PreconditioningArguments preconditioningArguments) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(preconditioningArguments, "preconditioningArguments");
            Intent intent = new Intent(context, PreconditioningJobService.class).putExtra("ExtraPrecondtioningArguments",
                    (Parcelable) preconditioningArguments);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, Precondi\u2026preconditioningArguments)");
            return intent;
        }
    }
}
