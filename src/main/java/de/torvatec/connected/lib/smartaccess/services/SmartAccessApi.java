package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotRequest;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import io.a.b_2;
import io.a.y;

import java.util.List;

/**
 * Key operations return b_2 or y types from the io.a package; key calls take a key id string and
 * vehicle calls a vehicle id.
 */
public interface SmartAccessApi {

    Default DEFAULT = Default.DEFAULT;

    final class Default {
        static final Default DEFAULT = new Default();

        private Default() {
        }
    }

    b_2 activateKey(String keyId);

    b_2 createKey(UserSlotRequest userSlotRequest);

    b_2 createKeyForVehicle(String vehicleId, UserSlotRequest userSlotRequest);

    b_2 deleteKey(String keyId);

    y<String> loadDeviceId();

    y<UserSlot> loadKey(String keyId);

    y<List<VehicleDataPackage>> loadKeyHistory(String keyId);

    y<EligibilityCheckResponse> loadKeyStatus(String keyId);

    y<String> loadKeyToken(String keyId);

    y<List<UserSlot>> loadKeys();

    y<List<SmartAccessVehicle>> loadVehicles();

    b_2 resumeKey(String keyId);

    b_2 suspendKey(String keyId);

    b_2 updateKey(String keyId, String name);
}
