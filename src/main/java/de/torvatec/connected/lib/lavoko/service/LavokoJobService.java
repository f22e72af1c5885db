/*
 * Runs one preconditioning request as background work. Callers build an Intent carrying a trip id
 * and a notification id. onHandleWork reads both back, creates a preconditioning component from
 * the app-wide component holder with them, blocks on the service's execute() and logs the
 * Throwable it yields.
 */
package de.torvatec.connected.lib.lavoko.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningJobService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JobIntentService that executes the preconditioning service call.
 */

public final class LavokoJobService extends JobIntentService {

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws if any of the three arguments is null. Otherwise it returns an Intent aimed at
         * PreconditioningJobService, with the two ids under the extra keys that onHandleWork
         * reads, so the key strings must stay identical on both sides.
         */
        public final Intent createIntent(Context context, String preconditioningTripId,
                                         String preconditioningNotificationId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(preconditioningTripId, "preconditioningTripId");
            Intrinsics.checkParameterIsNotNull(preconditioningNotificationId, "preconditioningNotificationId");
            Intent intent = (new Intent(context, PreconditioningJobService.class))
                    .putExtra("ExtraPreconditioningTripId", preconditioningTripId)
                    .putExtra("ExtraPreconditioningNotificationId", preconditioningNotificationId);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, Precondi\u2026nditioningNotificationId)");
            return intent;
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Static form of {@link Companion#createIntent}, as callers name it on the service class.
     */
    public static Intent createIntent(Context context, String preconditioningTripId, String preconditioningNotificationId) {
        return Companion.createIntent(context, preconditioningTripId, preconditioningNotificationId);
    }

    private final Logger log = LoggerFactory.getLogger("app");

    @Override
    protected void onHandleWork(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.log.info("onHandleWork");
        // A missing extra makes getStringExtra return null, and that null is passed straight on to
        // createPreconditioningComponent.
        String tripId = intent.getStringExtra("ExtraPreconditioningTripId");
        String notificationId = intent.getStringExtra("ExtraPreconditioningNotificationId");
        // blockingGet holds the worker thread until the service's result arrives. JobIntentService
        // calls onHandleWork off the main thread, so the block does not stall the UI.
        Throwable error = AppComponentHolder.getInstance().createPreconditioningComponent(tripId, notificationId)
                .getService().execute().blockingGet();
        Logger logger = this.log;
        String message = "Preconditioning service failed: ";
        logger.error(message, error);
    }
}
