package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import de.torvatec.connected.lib.errors.runtime.DetailedFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for running one picture execution per vin and exposing its status history, failure
 * flag, cached vehicle status, timestamps and resulting address.
 */
public interface ExecutionManager {

    /**
     * starts the service and keeps the subscription singleton to ensure that only one instance is
     * requesting the server at the any point.
     *
     * @param vin the vin which executes.
     * @return the {@link PictureServiceStatus} updates.
     */
    Observable<PictureServiceStatus> startExecution(String vin);

    /**
     * returns the status updates from the currently executing service.
     *
     * @return The current execution status updates, or null if no execution is running.
     */
    Observable<PictureServiceStatus> getRunningExecution();

    /**
     * forces or loads (http) and caches the last vehicle status for the vehicle with the provided vin.
     * @param vin the vin to track.
     * @param sendRequest whether the vehicle should be requested from the backend.
     * @return the loaded vehicle status.
     */
    Single<VehicleStatus> loadExecutionInfo(String vin, boolean sendRequest);

    /**
     * set's the provided timestamp for the provided vin to the cache.
     * @param vin the vin to cache a timestamp for.
     * @param timestamp the timestamp to cache.
     */
    void setLastTimestamp(String vin, Long timestamp);

    /**
     * shows if another service is executing
     * @param vin the vin to check for the execution.
     * @return true if it's blocked by other services
     **/
    boolean isBlockedByOtherService(String vin);

    /**
     * returns the list of all current and previous states for the execution. A new state will be
     * added for each status update. If a new service is called (i.e.
     * a different execution) then the list will be cleared.
     * @return the list of states.
     */
    List<PictureServiceStatus> getExecutionStatuses();

    /**
     * returns the timestamp of the Remote360 execution for the provided vin.
     * @param vin the vin to get the timestamp for.
     * @return the timestamp in ms.
     * @throws DetailedFailureException if the last execution could not be determined.
     * @throws RuntimeIssueException if the last execution could not be determined.
     */
    Long getTimestamp(String vin) throws DetailedFailureException, RuntimeIssueException;

    /**
     * shows if an execution is currently running.
     * @return true if an execution is currently running.
     */
    boolean isExecuting();

    /**
     * shows if an execution has failed. This state will be cleared when a new service is called
     * (i.e. a different execution).
     * @return true if an execution has failed.
     */
    boolean hasFailed();

    /**
     * checks the cached vehicle status of the provided vin
     * @return true if a cached vehicle status exists and its public key is not empty
     */
    boolean hasDownloadedPackage(String Vin);

    /**
     * returns the address as a marker item associated to the vin
     * @return the address as marker item
     **/
    Observable<MarkerItem> getAddressObservable();

    /**
     * returns the a mapped observable of Integers for the Remaining Count time
     * @return the remaining count
     **/
    Observable<Integer> getPlayProtectionLockTime();
}
