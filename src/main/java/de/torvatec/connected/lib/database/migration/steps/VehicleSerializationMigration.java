/*
 * Rewrites the stored JSON of every DbVehicle row. onPreMigrate builds the VehicleFactoryImpl,
 * which has to exist before migrate runs. migrate parses each row's serialized data as VehicleData
 * with Gson and rebuilds the vehicle with A4aStatus NONE. It then writes the vehicle's toJson
 * output back into the row matched by VIN.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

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
public class VehicleSerializationMigration extends BaseMigration {
    /**
     * Null until onPreMigrate assigns it, so migrate depends on that call having run.
     */
    private VehicleFactory vehicleMapper;

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        final RemoteCapabilityChecker capabilityChecker = new RemoteCapabilityChecker();
        vehicleMapper = new VehicleFactoryImpl(capabilityChecker);
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        // The empty property array selects all columns, and the whole table is loaded into a list
        // before any row is updated.
        for (DbVehicle vehicleDb : SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0]).from(DbVehicle.class).queryList(database)) {
            com.google.gson.Gson gson = new com.google.gson.Gson();

            VehicleData remoteVehicle = gson.fromJson(vehicleDb.getVehicleSerialized(), VehicleData.class);

            Vehicle newVehicle = vehicleMapper.createFromRemoteVehicle(remoteVehicle,
                    VehicleInfoImpl.A4aStatus.NONE);

            // Rows are matched by the rebuilt vehicle's VIN, so every row that shares that VIN
            // receives the same JSON.
            SQLite.update(DbVehicle.class)
                    .set(DbVehicle_Table.vehicleSerialized.eq(newVehicle.toJson()))
                    .where(new com.raizlabs.android.dbflow.sql.language.SQLOperator[]{DbVehicle_Table.vin.eq(newVehicle.getVin())})
                    .execute(database);
        }
    }
}
