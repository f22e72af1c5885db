package de.torvatec.connected.lib.ae.remoteactions;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;

import io.reactivex.Observable;

/**
 * Interface for remote services functions.
 * It provides some meta information which are used to display and enable/disable the
 * associated UI representation of the remote service.
 *
 * Moreover it takes the business logic to execute the desired action when directed to do so.
 */
public interface RemoteFunctionAction {

    /**
     * Returns the type of remote service this instance represents.
     *
     * @return the enum value that is associated with the execute remote action.
     */
    RemoteServiceType getServiceType();

    /**
     * Returns true if this remote service function is currently available in the subject vehicle.
     * Otherwise false.
     *
     * @return Returns true if this remote service function is currently available in the subject vehicle.
     */
    boolean isAvailable();


    /**
     * Returns if this remote service function is currently enabled in the subject vehicle.
     * Otherwise false.
     *
     * @return true if this remote service function is currently enabled in the subject vehicle. Othwerwise false.
     */
    boolean isEnabled();

    /**
     * Executes the remote service function.
     *
     * @return An {@link Observable} that emits the {@link ExecutionStatus} once the operation is finished or
     * an error was encountered in the case no exception is thrown in {@link #execute(AnalyticsEvent, AnalyticsEvent)}
     */
    Observable<ExecutionStatus> execute(AnalyticsEvent failureEvent, AnalyticsEvent successEvent);
}
