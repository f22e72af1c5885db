/*
 * Maps an active-trip status to the destination state to show for it, one status per call, through
 * a single Kotlin function object shared as INSTANCE.
 */
package de.torvatec.connected.lib.destinations.list;

import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveTripStatusMapper extends Lambda implements Function1 {
    public static final ActiveTripStatusMapper INSTANCE = new ActiveTripStatusMapper();

    @Override
    public Object invoke(Object status) {
        return toDestinationState((ActiveTripStatus) status);
    }

    public final DestinationState toDestinationState(ActiveTripStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        DestinationState state;
        // RetryRequest is matched by equality with its singleton and is checked first. Terminated
        // counts only when getSyncError is true, so a Terminated without a sync error falls
        // through to null, as does any status not listed here.
        if (Intrinsics.areEqual(status, ActiveTripStatus.RetryRequest.INSTANCE)) {
            state = (DestinationState) DestinationState.Closed.INSTANCE;
        } else if (status instanceof ActiveTripStatus.Terminated && ((ActiveTripStatus.Terminated) status).getSyncError()) {
            state = (DestinationState) DestinationState.Opened.INSTANCE;
        } else if ((status instanceof ActiveTripStatus.Pending)) {
            state = (DestinationState) DestinationState.Success.INSTANCE;
        } else if ((status instanceof ActiveTripStatus.Active)) {
            state = (DestinationState) DestinationState.Success.INSTANCE;
        } else {
            state = null;
        }

        return state;
    }

    ActiveTripStatusMapper() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }
}
