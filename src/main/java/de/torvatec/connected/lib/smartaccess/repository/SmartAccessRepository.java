package de.torvatec.connected.lib.smartaccess.repository;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Status and slot streams wrap payloads in Result so loading and errors travel with the data.
 */
public interface SmartAccessRepository {

    /**
     * Get up to date status information of SmartAccess.
     *
     * @return Container with status information
     */
    Observable<SmartAccessContainer> getSmartAccessContainer();

    @NonNull
    Single<VehicleDataPackage> fetchSlotState(String servicePackageId);

    @NonNull
    Single<EligibilityCheckResponse> fetchDigitalKeyState(String userSlotId);

    /**
     * Triggers a reload of the status exposed by observeStatus without returning a result.
     */
    void refresh();

    @NonNull
    Completable updateExpressMode(String servicePackageId, boolean expressModeEnabled);

    /**
     * Creates a new UserSlot.
     *
     * @param servicePackageId id of the parent service package to which the user slot belongs
     * @param connectedDriveAccountName the name of the connected drive account
     * @param lastName the name of the slot user (optional for safe-share keys)
     * @param isSafeShareKey {@code true} iff a safe-share key should be created
     */
    @NonNull
    Completable createUserSlot(
            final String servicePackageId,
            final String connectedDriveAccountName,
            final String lastName,
            final boolean isSafeShareKey
    );

    @NonNull
    Completable updateUserSlot(@NonNull UserSlot userSlot, @NonNull String servicePackageId);

    /**
     * darUid identifies the vehicle side of the registration; servicePackageId the slot's package.
     */
    Completable registerVehicle(@NonNull String servicePackageId, @NonNull String darUid);

    Completable unlinkVehicle(@NonNull String vin, @NonNull String darUid);

    @NonNull
    Completable resetSlot(@NonNull String servicePackageId);

    @NonNull
    Completable deleteDigitalKey(@NonNull String servicePackageId);

    @NonNull
    Completable deleteUserSlot(@NonNull String servicePackageId);

    @NonNull
    Observable<Result<List<UserSlot>>> getAllSlaveSlots();

    @NonNull
    Observable<Result<UserSlot>> observeUserSlot(@NonNull String servicePackageId);

    /**
     * Unlike observeUserSlot, this gives one value and then completes.
     */
    @NonNull
    Single<UserSlot> fetchUserSlot(@NonNull String servicePackageId);

    @NonNull
    Observable<Result<List<SmartAccessVehicle>>> getAllSmartAccessVehicles();

    @NonNull
    Observable<Result<SmartAccessVehicle>> observeVehicle(@NonNull String userSlotId);

    @NonNull
    Observable<String> observeSelectedVehicleId();

    /**
     * Clears the cached vehicles and user slots; true also requests them from the backend again.
     */
    void invalidateCaches(final boolean refreshFromBackend);
}
