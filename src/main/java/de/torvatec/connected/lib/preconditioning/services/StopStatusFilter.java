/*
 * Predicate that lets only terminal remote-service states through: Completed, or any
 * ServiceExecutionFailure.
 */
package de.torvatec.connected.lib.preconditioning.services;

import de.torvatec.connected.lib.ae.state.ServiceState;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class StopStatusFilter<T> implements Predicate {
    public static final StopStatusFilter instance = new StopStatusFilter();

    public final boolean isTerminalStatus(ServiceState it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Completed is matched by equality with its singleton and failures are matched by type, so
        // every failure variant passes whatever data it carries.
        return Intrinsics.areEqual(it, ServiceState.Completed.INSTANCE) || (it instanceof ServiceState.ServiceExecutionFailure);
    }

    StopStatusFilter() {
    }

    @Override
    public boolean test(Object serviceState) {
        return isTerminalStatus((ServiceState) serviceState);
    }
}
