/*
 * Merges the outcome of finishing the journey and the outcome of sending the trip to the vehicle
 * into one SyncResult; TripActivatorImpl.syncAndSendToVehicle uses it as its zip function.
 */
package de.torvatec.connected.lib.active_trip.activation;

import de.torvatec.connected.lib.active_trip.activation.TripActivatorImpl.SyncResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

/**
 * Combines the update and the send by tasks results into one result.
 */
final class SyncResultCombiner<T1, T2, R> implements BiFunction {
    public static final SyncResultCombiner INSTANCE;


    public final TripActivatorImpl.SyncResult
    combine(TripActivatorImpl.SyncResult syncResult,
            TripActivatorImpl.SyncResult sendToVehicleResult) {
        Intrinsics.checkParameterIsNotNull(syncResult, "syncResult");
        Intrinsics.checkParameterIsNotNull(sendToVehicleResult, "sendToVehicleResult");
        // The result is a success only when both inputs are SyncSuccess, and it then reports the
        // destination as sent; for example Success(false) with Success(true) gives Success(true),
        // while any SyncError gives the shared SyncError.INSTANCE.
        TripActivatorImpl.SyncResult asyncResult =
                (syncResult instanceof TripActivatorImpl.SyncResult.SyncSuccess &&
                sendToVehicleResult instanceof SyncResult.SyncSuccess)
                        ? new SyncResult.SyncSuccess(true)
                        : SyncResult.SyncError.INSTANCE;
        return asyncResult;
    }
    static {
        SyncResultCombiner instance = new SyncResultCombiner<>();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object t1, Object t2) {
        return combine((SyncResult) t1, (SyncResult) t2);
    }
}
