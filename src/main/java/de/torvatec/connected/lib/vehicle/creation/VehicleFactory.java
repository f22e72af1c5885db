package de.torvatec.connected.lib.vehicle.creation;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

/**
 * Interface and logic to create vehicle objects from different types.
 */
public interface VehicleFactory {

    /**
     * Creates a vehicle from the given remote vehicle data.
     *
     * @param vehicle       The given VehicleData.
     * @param a4aStatus     The A4A status of the created vehicle.
     * @return the created {@link VehicleInfoImpl} object.
     */
    Vehicle createFromRemoteVehicle(VehicleData vehicle, VehicleInfoImpl.A4aStatus a4aStatus);

    Vehicle createFromDatabase(VehicleDatabaseModel dbEntry);

    Vehicle createNewA4AConnectedVehicle(String vin, String model);

    Vehicle createFromMappedVehicle(Vehicle mappedVehicle);

    /**
     * This holder supplies the default model argument for callers that omit it.
     */
    final class VehicleFactoryDefaults {
        /**
         * Each bit of mask marks an argument left out. Bit 2 stands for model, which then becomes
         * an empty string. For example, mask 2 turns the call into
         * createNewA4AConnectedVehicle(vin, "").
         */
        public static Vehicle createNewA4AConnectedVehicle(VehicleFactory vehicleFactory, String vin, String model, int mask, Object thiz) {
            // A non-null thiz means a super call, and this helper rejects those.
            if (thiz != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createNewA4AConnectedVehicle");
            }
            if ((mask & 2) != 0) {
                model = "";
            }
            return vehicleFactory.createNewA4AConnectedVehicle(vin, model);
        }
    }
}
