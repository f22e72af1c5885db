package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.common.util.RemoteCapabilityChecker;
import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactoryImpl;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

/**
 * Rebuilds every stored vehicle from its serialized data and writes the newly serialized
 * vehicle back to the vehicle-database.
 */
public class VehicleSerializationMigration extends b_2 {
    /**
     * Created in c(), so it is null if a() runs before c().
     */
    private VehicleFactory vehicleMapper;

    @Override
    public void c() {
        super.c();
        final RemoteCapabilityChecker capabilityChecker = new RemoteCapabilityChecker();
        vehicleMapper = new VehicleFactoryImpl(capabilityChecker);
    }

    @Override
    public void a(i database) {
        // Every stored vehicle is read and rebuilt with Gson, then written back.
        for (DbVehicle vehicleDb : s.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0]).a(DbVehicle.class).a(database)) {
            com.google.b.f_2 gson = new com.google.b.f_2();

            // A row whose serialized data is null or does not parse can make the whole migration
            // throw.
            VehicleData remoteVehicle = gson.a(vehicleDb.getVehicleSerialized(), VehicleData.class);

            // The rebuilt vehicle always gets status NONE, whatever it had before.
            Vehicle newVehicle = vehicleMapper.createFromRemoteVehicle(remoteVehicle,
                    VehicleInfoImpl.A4aStatus.NONE);

            // The update matches on VIN, so rows that share a VIN all get the last serialization
            // written.
            s.a(DbVehicle.class)
                    .a(DbVehicle_Table.vehicleSerialized.a(newVehicle.serialize()))
                    .a(new com.raizlabs.android.dbflow.f.a.r[]{DbVehicle_Table.vin.a(newVehicle.getVin())})
                    .g(database);
        }
    }
}
