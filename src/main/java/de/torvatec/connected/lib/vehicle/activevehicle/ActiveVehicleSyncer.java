/*
 * Pushes the active vehicle's VIN to the backend when it changes, and sends nothing when the VIN
 * equals the one last stored. Only one request runs at a time. A change that arrives meanwhile
 * overwrites a single pending slot, which is replayed through onActiveVehicleChanged after the
 * request succeeds or fails. On success the stored VIN is updated and commute data is cleared. On
 * failure the stored VIN is left as it was, so a later change to the same vehicle is sent again.
 */
package de.torvatec.connected.lib.vehicle.activevehicle;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.activevehicle.ActiveVehicleRequest;
import de.torvatec.connected.lib.apis.motorist.activevehicle.ActiveVehicleRequest.ActiveVehicleFactory;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ActiveVehicleSyncer implements ActiveVehicleListener {

    private final IMotoristApi motoristApi;
    private final LoginState userProfile;
    private final ActiveVehicleFactory requestFactory;
    private final CommuteDataSource commuteDataService;
    private final LastActiveVehicleStorage lastActiveVehicleStorage;
    private final Logger appLogger = LoggerFactory.getLogger("app");
    private final Logger telemetryLogger = LoggerFactory.getLogger("telemetry");
    private boolean syncInProgress;
    /**
     * The pending flag is kept apart from pendingVehicle because a pending null vehicle (no active
     * vehicle) is still a change that must be synced, and a null check on pendingVehicle alone
     * could not tell it from an empty slot.
     */
    private boolean hasPendingVehicle;
    private Vehicle pendingVehicle;

    public ActiveVehicleSyncer(IMotoristApi motoristApi,
            LoginState userProfile,
            ActiveVehicleFactory requestFactory,
            CommuteDataSource commuteDataService,
            LastActiveVehicleStorage lastActiveVehicleStorage) {
        this.motoristApi = motoristApi;
        this.userProfile = userProfile;
        this.requestFactory = requestFactory;
        this.commuteDataService = commuteDataService;
        this.lastActiveVehicleStorage = lastActiveVehicleStorage;
    }

    @Override
    @SuppressLint("RxLeakedSubscription")
    public void onActiveVehicleChanged(Vehicle vehicle) {
        // A change that arrives while a request is in flight is kept and synced once the
        // request finishes; only the latest such change is kept.
        if (!syncInProgress) {
            syncInProgress = true;

            // Objects.equals tolerates null on both sides. With nothing stored and a null vehicle,
            // no request is made. With a stored VIN and a null vehicle, a request is built from a
            // null VIN.
            String activeVin = lastActiveVehicleStorage.getLongVin();
            String vin = vehicle != null ? vehicle.getVin() : null;
            if (!Objects.equals(activeVin, vin)) {
                appLogger.debug("Syncing active vehicle with the backend");

                ActiveVehicleRequest activeVehicleRequest = requestFactory.create(vin);
                telemetryLogger.debug("Active vehicle set to " + vin);
                RxUtilsKt.subscribeOnIO(motoristApi.setActiveVehicle(userProfile.getUserId(), activeVehicleRequest))
                        .subscribe(() -> {
                            syncInProgress = false;
                            // The VIN is stored only after the backend accepts it, so the
                            // comparison above always checks against the last VIN the backend
                            // confirmed.
                            lastActiveVehicleStorage.setLongVin(vin);
                            commuteDataService.clear();
                            appLogger.debug("New active vehicle: " + (vehicle != null ? vehicle.getModel() : null));
                            syncPendingVehicle();
                        }, throwable -> {
                            syncInProgress = false;
                            appLogger.warn("Could not sync active vehicle with the backend");
                            syncPendingVehicle();
                        });
            } else {
                // No request was started, so the guard is released right away.
                syncInProgress = false;
            }
        } else {
            pendingVehicle = vehicle;
            hasPendingVehicle = true;
        }
    }

    private void syncPendingVehicle() {
        if (hasPendingVehicle) {
            Vehicle next = pendingVehicle;
            hasPendingVehicle = false;
            // The slot is emptied before the recursive call, so a change queued while the replayed
            // request runs is kept rather than wiped.
            pendingVehicle = null;
            onActiveVehicleChanged(next);
        }
    }
}
