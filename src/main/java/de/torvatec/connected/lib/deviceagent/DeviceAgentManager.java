/*
 * Contract for access to a secure-element device agent. Single and Completable methods run agent
 * commands. Observable methods report readiness, successful or permanently failed initialization,
 * and whether usage preconditions hold. initialize starts the process.
 */
package de.torvatec.connected.lib.deviceagent;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.smartaccess.model.SecureElementIdsContainer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public interface DeviceAgentManager {

    Single<Boolean> setAppletStatus(boolean active);

    Single<String> getSecureElementId();

    Single<Boolean> isAppletInstalled();

    Observable<Boolean> observeReadyForUse();

    void resetTransponderId();

    Observable<String> getTransponderId();

    void startScriptPolling();

    void stopScriptPolling();

    Completable storeVehicleDataPackage(byte[] apduDataPackage);

    Single<String> sendApduTan(byte[] apduTan);

    Single<Boolean> checkAppletStatus();

    Observable<Boolean> observePreconditionsMet();

    Observable<Boolean> getDeviceAgentReady();

    Observable<Unit> getDeviceAgentInitialized();

    Observable<Unit> getDeviceAgentFailedPermanently();

    /**
     * Returns the relay itself, so callers can read the current status and can also push new
     * statuses into it.
     */
    BehaviorRelay<InitializationStatus> getInitializationStatus();

    Single<SecureElementIdsContainer> getSmartAccessInfo();

    void initialize();
}
