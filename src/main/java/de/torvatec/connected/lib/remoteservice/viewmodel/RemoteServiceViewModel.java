package de.torvatec.connected.lib.remoteservice.viewmodel;

import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.proactive.state.ProactiveState;

import io.reactivex.Observable;

/**
 * Interface exposing the remote services of the car through proactive description objects.
 */
public interface RemoteServiceViewModel extends ActivityDetailsProvider {

    /**
     * Starts the execution of the remote service.
     */
    void executeRemoteService();

    /**
     * Emits whether the shown car first has to become the active car.
     */
    void selectVehicle();

    /**
     * Executes the locking action on the currently selected car.
     */
    void lockVehicle();

    /**
     * Confirms the vehicle selection and makes the selected the active car.
     */
    void confirm();

    /**
     * Triggers the evaluation of the remote service availability.
     */
    void activate();

    /**
     * All of the actionable states that the remote services can turn into.
     * @return an observable that emits instances of {@link ProactiveState}.
     */
    Observable<ProactiveState> getStates();
}
