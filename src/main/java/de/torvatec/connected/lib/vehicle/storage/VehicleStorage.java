/*
 * Declares the persistence operations for vehicles. It loads and saves Vehicle objects singly, in
 * bulk or as a full replacement, and caches image files per ImageRequest. It also stores and looks
 * up per-VIN records such as vehicle status, A4A status, charging profile and capabilities.
 */
package de.torvatec.connected.lib.vehicle.storage;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.remoteservice.model.ImageRequest;
import de.torvatec.connected.lib.remoteservice.model.TimedStatus;
import de.torvatec.connected.lib.remoteservice.model.TimedVehicleType;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.io.File;
import java.util.List;

public interface VehicleStorage {

    Vehicle loadVehicle(String vin);

    File getImageFile(ImageRequest request);

    File saveImage(ImageRequest request, byte[] bytes);

    List<Vehicle> getAllVehicles();

    /**
     * Stores a charging profile with the time of its request, as saveVehicleStatus does for a
     * status. getRemoteVehicle returns the same ChargingProfile type for a VIN.
     */
    void saveRemoteVehicle(ChargingProfile chargingProfile, long requestTime);

    void saveVehicleStatus(VehicleStatus vehicleStatus, long requestTime);

    void saveA4AStatus(A4AVehicleStatus a4AVehicleStatus);

    void saveVehicle(Vehicle vehicle);

    void saveVehicles(List<Vehicle> vehicles);

    void replaceVehicles(List<Vehicle> vehicles, boolean fromServer);

    Vehicle getActiveVehicle();

    List<Vehicle> getVehiclesByVin(String vin);

    A4AVehicleStatus getA4AStatus(String vin);

    VehicleStatus getVehicleStatus(String vin);

    TimedStatus getVehicleInfo(String vin);

    ChargingProfile getRemoteVehicle(String vin);

    TimedVehicleType getCapabilities(String vin);
}
