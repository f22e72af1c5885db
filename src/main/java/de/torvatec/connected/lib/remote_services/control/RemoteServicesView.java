package de.torvatec.connected.lib.remote_services.control;

import de.torvatec.connected.lib.actions.RemoteServicesState;
import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import kotlin.Unit;

import io.reactivex.Observable;

/**
 * Each observe method exposes one flag of the remote service screen as a stream; the getters
 * return the current value at the moment of the call.
 */
public interface RemoteServicesView extends ManagedComponent {

    Observable<Boolean> observeAvailable();

    Observable<Boolean> observeActive();

    Observable<Boolean> observeLoading();

    Observable<Boolean> observeError();

    Observable<Boolean> observeCharging();

    Observable<Boolean> observeConnected();

    Observable<Boolean> observeEnabled();

    Observable<Boolean> observeVisible();

    Observable<Boolean> observeReady();

    Observable<Boolean> observeSuccess();

    Observable<Boolean> observeRunning();

    Observable<Boolean> observeLocked();

    Observable<Boolean> observePending();

    Observable<Boolean> observeRequired();

    Observable<Boolean> observeExpired();

    Observable<Boolean> observeDisabled();

    Observable<Boolean> observeSelected();

    Observable<Boolean> observeIdle();

    Observable<Boolean> observeDone();

    Observable<Boolean> observeWaiting();

    Observable<Boolean> observeFinished();

    Observable<PrepareMyVehicleSettings> observePreparedVehicle();

    Observable<String> observeVehicleName();

    Observable<RemoteServiceErrorViewState> observeRemoteOptions();

    VehicleData.ClimateFunction getRemoteCommunicationState();

    Observable<String> observeMessage();

    RemoteServicesState getServiceState();

    void setServiceMode(int mode);

    /**
     * Accepts a boxed Long, so callers may pass null; the shown code does not say how that is
     * handled.
     */
    void setTimestamp(Long mDepartureTimestamp);

    boolean isRemoteReady();

    boolean isEngineStarting();

    void clearState();

    /**
     * The parameter is named hours and boxed, so null may reach implementations.
     */
    void setCountdown(Long hours);

    void showDisclaimer();

    void hideDisclaimer();

    void showError();

    void showProgress();

    void hideProgress();

    void showSuccess();

    void showWarning();

    void navigateBack();

    void navigateHome();

    void showHelp();

    void hideHelp();

    void startRefresh();

    void stopRefresh();

    void closeScreen();

    void showDialog();

    void dismissDialog();

    void showToast();

    void dismissToast();

    Observable<Unit> observeTimer();

    Observable<RemoteServiceErrorViewState> observeEngineOptions();

    Observable<RemoteServicesState> observeServiceState();

    Observable<Boolean> observeDisplayed();
}
