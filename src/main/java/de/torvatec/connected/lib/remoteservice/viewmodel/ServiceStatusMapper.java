/*
 * Translates remote-service executor states into UI states: idle and already-running mean in
 * progress, completed means succeeded, and stopped or any other state offers a retry.
 */
package de.torvatec.connected.lib.remoteservice.viewmodel;

import de.torvatec.connected.lib.ae.state.ServiceState;
import de.torvatec.connected.lib.proactive.state.ProactiveState;

import io.reactivex.functions.Function;

/**
 * Mapper to map the {@link de.torvatec.connected.lib.ae.state.ServiceState} to
 * ProactiveState.
 */
final class ServiceStatusMapper<T, R> implements Function<ServiceState, ProactiveState> {

    @Override
    public ProactiveState apply(ServiceState serviceState) {
        // Delegates so the mapping can also be called directly without the Function wrapper.
        return mapServiceStatus(serviceState);
    }

    /**
     * Maps the {@link de.torvatec.connected.lib.ae.state.ServiceState} to
     * ProactiveState.
     */
    public final ProactiveState mapServiceStatus(ServiceState serviceStatus) {
        ProactiveState result;

        // Singleton states are matched with equals, while ServiceAlreadyRunning is matched by
        // type, so any instance of it counts whatever its contents; a null status throws here.
        if (serviceStatus.equals(ServiceState.Idle.INSTANCE)) {
            result = ProactiveState.RemoteActionInProgress.INSTANCE;
        } else if (serviceStatus.equals(ServiceState.Completed.INSTANCE)) {
            result = ProactiveState.RemoteActionSucceeded.INSTANCE;
        } else if (serviceStatus.equals(ServiceState.Stopped.INSTANCE)) {
            result = ProactiveState.RetryAvailable.INSTANCE;
        } else if (serviceStatus instanceof ServiceState.ServiceAlreadyRunning) {
            result = ProactiveState.RemoteActionInProgress.INSTANCE;
        } else {
            result = ProactiveState.RetryAvailable.INSTANCE;
        }
        return result;
    }
}
