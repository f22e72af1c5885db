/*
 * Contract for a source of remote service status that exposes enabled and busy flags, service
 * requests by vin, and climate timer cancellation.
 */
package de.torvatec.connected.lib.remote_services.services;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import io.reactivex.Observable;

public interface RemoteStatusSource {

    Observable<Boolean> observeEnabled();

    Observable<ExecutionStatus> requestService(Long vin);

    Observable<Boolean> observeBusy();

    Observable<ExecutionStatus> cancelClimateTimer();
}
