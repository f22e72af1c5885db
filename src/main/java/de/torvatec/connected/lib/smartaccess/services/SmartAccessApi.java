/*
 * Declares the remote key operations: reading keys, their history, status and token, the device id
 * and vehicles, and changing a key's state. Lookups return Single with the loaded value, and state
 * changes return Completable, so callers learn only success or failure.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SmartAccessApi {

    Default DEFAULT = Default.DEFAULT;

    final class Default {
        static final Default DEFAULT = new Default();

        private Default() {
        }
    }

    Completable activateKey(String keyId);

    Completable createKey(UserSlotRequest userSlotRequest);

    /**
     * Takes the same request as createKey but also names the vehicle id it is sent for.
     */
    Completable createKeyForVehicle(String vehicleId, UserSlotRequest userSlotRequest);

    Completable deleteKey(String keyId);

    Single<String> loadDeviceId();

    Single<UserSlot> loadKey(String keyId);

    Single<List<VehicleDataPackage>> loadKeyHistory(String keyId);

    Single<EligibilityCheckResponse> loadKeyStatus(String keyId);

    Single<String> loadKeyToken(String keyId);

    Single<List<UserSlot>> loadKeys();

    Single<List<SmartAccessVehicle>> loadVehicles();

    Completable resumeKey(String keyId);

    Completable suspendKey(String keyId);

    Completable updateKey(String keyId, String name);
}
