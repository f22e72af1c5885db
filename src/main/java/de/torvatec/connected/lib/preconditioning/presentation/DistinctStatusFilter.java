package de.torvatec.connected.lib.preconditioning.presentation;

import de.torvatec.connected.lib.ae.state.ServiceState;

import io.reactivex.functions.BiPredicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used with distinctUntilChanged: returning true drops the new status as a duplicate.
 */
final class DistinctStatusFilter<T1, T2>
implements BiPredicate<ServiceState, ServiceState> {
    /**
     * Distinct filter for service status.
     * Equal consecutive statuses count as duplicates, except a ServiceExecutionFailure and the Stopped state,
     * which are always passed on.
     */
    public static final DistinctStatusFilter INSTANCE = new DistinctStatusFilter();

    @Override
    public final boolean test(ServiceState serviceStatus1, ServiceState serviceStatus2) {
            // For example Idle followed by Idle is dropped, while Stopped followed by Stopped is
            // passed on.
            return Intrinsics.areEqual(serviceStatus1, serviceStatus2) && !(serviceStatus1 instanceof ServiceState.ServiceExecutionFailure) && !Intrinsics.areEqual(serviceStatus1, ServiceState.Stopped.INSTANCE);

    }

    DistinctStatusFilter() {
    }
}
