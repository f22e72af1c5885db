package de.torvatec.connected.lib.vehicle.status;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import io.reactivex.Observable;

/**
 * Keeps track of the remote services running per vehicle.
 *
 */
public interface VehicleFinderStore
{
    /**
     * True while a remote service is stored as running for the VIN.
     */
    boolean isRunning(String vin);

    Observable<RemoteServiceType> observeStatuses();

    /**
     * May return null when nothing is stored for the VIN.
     */
    RemoteServiceType getStatus(String vin);

    <S> S getCachedValue(String vin);
}
