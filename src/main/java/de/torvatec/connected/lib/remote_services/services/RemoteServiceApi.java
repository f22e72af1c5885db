package de.torvatec.connected.lib.remote_services.services;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.vehicle.status.VehicleFinderStore;

import io.reactivex.Single;
import io.reactivex.Observable;

/**
 * Api for remote services.
 */

public interface RemoteServiceApi extends VehicleFinderStore {

    /**
     * Start the given remote service with the given parameter.
     *
     * @param vin     vehicle identifier number
     * @param service service type as the backend wants it
     * @param parameter service parameter, if required
     */
    io.reactivex.Completable startRemoteService(String vin, String service, String parameter);

    /**
     * Returns the result of the given service
     */
    Observable<PictureServiceStatus> getServiceResults(String vin, String service, long startTime);

    /**
     * Looks up the execution status for a single event by its id; the result comes through the
     * io.a.y type rather than an Observable.
     */
    Single<ExecutionStatus> fetchServiceResponse(String eventId);

    /**
     * Declared without documentation here, so its effect depends on the implementation.
     */
    void reset();

    /**
     * Can be used to identify the number of requests available.
     */
    Observable<Integer> getRemainingCount();
}
