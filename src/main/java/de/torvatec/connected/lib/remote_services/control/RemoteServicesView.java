/*
 * Contract for the remote services screen, a lifecycle-managed component. A large set of Boolean
 * streams reports whether each vehicle function is enabled or supported, and further streams carry
 * the prepare-vehicle settings, vehicle address, error and retry states, display state and
 * completion signals. Click and request methods take the user's actions. A mode stored with
 * setPendingAction is acted on later through handlePendingAction, and the two consumed callbacks
 * cover screens left without a result.
 */
package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.RemoteServicesState;
import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import kotlin.Unit;

import io.reactivex.Observable;

public interface RemoteServicesView extends ManagedComponent {

    /**
     * The enabled streams tell whether an action can be triggered now; the supported streams below
     * tell whether the vehicle offers it.
     */
    Observable<Boolean> observeLockEnabled();

    Observable<Boolean> observeUnlockEnabled();

    Observable<Boolean> observeHornEnabled();

    Observable<Boolean> observeLightFlashEnabled();

    Observable<Boolean> observeClimateNowEnabled();

    Observable<Boolean> observeClimateTimerEnabled();

    Observable<Boolean> observeClimateResEnabled();

    Observable<Boolean> observeChargingEnabled();

    Observable<Boolean> observeRemote360Enabled();

    Observable<Boolean> observePreparedEnabled();

    Observable<Boolean> observeChargingTimerEnabled();

    Observable<Boolean> observeClimateTimerResEnabled();

    Observable<Boolean> observeRequiredState();

    Observable<Boolean> observeRequired();

    Observable<Boolean> observeExpired();

    Observable<Boolean> observeExpiredState();

    Observable<Boolean> observeTimerOffsetValid();

    Observable<Boolean> observeTimerStateA();

    Observable<Boolean> observeTimerStateB();

    Observable<Boolean> observeRemoteServicesActive();

    Observable<Boolean> observeClimateTimerAvailable();

    Observable<Boolean> observeDoorLockSupported();

    Observable<Boolean> observeDoorUnlockSupported();

    Observable<Boolean> observeHornBlowSupported();

    Observable<Boolean> observeHeadlightFlashSupported();

    Observable<Boolean> observeClimateNowSupported();

    Observable<Boolean> observeRemoteEngineStartSupported();

    Observable<Boolean> observeRemoteEngineStartControlSupported();

    Observable<Boolean> observeRemote360Supported();

    Observable<Boolean> observeRemoteServicesSupported();

    Observable<PrepareMyVehicleSettings> observePrepareVehicleSettings();

    Observable<String> observeVehicleAddress();

    Observable<RemoteServiceErrorViewState> observeServiceError();

    /**
     * getClimateFunction, hasClimateType, getServiceState and the is-methods answer synchronously
     * when called, unlike the observe streams.
     */
    VehicleData.ClimateFunction getClimateFunction();

    boolean hasClimateType();

    Observable<String> observeCarAreaText();

    /**
     * Returns one RemoteServicesState when called, while observeDisplayState delivers the same
     * type as a stream.
     */
    RemoteServicesState getServiceState();

    void setPendingAction(int mode);

    /**
     * The departure timestamp is a boxed Long, so callers may pass null.
     */
    void onClimateTimerTimeSelected(Long mDepartureTimestamp);

    boolean isRemoteServicesSupported();

    boolean isLscVehicle();

    void onUnlockClicked();

    /**
     * hours is a boxed Long, so callers may pass null.
     */
    void requestChargingService(Long hours);

    void showDisclaimer();

    void onVehicleFinderClicked();

    void onDoorLockClicked();

    void onDoorUnlockClicked();

    void onHornBlowClicked();

    void onLightFlashClicked();

    void onClimateNowClicked();

    void onRemote360Clicked();

    void onPrepareVehicleClicked();

    void onChargingTimerClicked();

    void onClimateTimerClicked();

    void onClimateNowResClicked();

    void onClimateTimerResClicked();

    void onRetryRequested();

    void onActivateRemoteServicesClicked();

    void onChargingServiceClicked();

    void handlePendingAction();

    /** The climatize (220) screen was left without a result: no timer action stays pending. */
    void onClimatizeResultConsumed();

    /** The ventilation timer (110) screen was left without a result: no timer action stays pending. */
    void onVentilateResultConsumed();

    void onClimateTimerStartClicked();

    /**
     * Unit carries no data, so each emission is only a signal.
     */
    Observable<Unit> observeServiceFinished();

    /**
     * Shares the RemoteServiceErrorViewState type with observeServiceError but is a separate
     * stream.
     */
    Observable<RemoteServiceErrorViewState> observeRetryState();

    Observable<RemoteServicesState> observeDisplayState();

    Observable<Boolean> observeChargingTimerAvailable();
}
