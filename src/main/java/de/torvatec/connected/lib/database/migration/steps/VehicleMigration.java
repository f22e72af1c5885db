/*
 * Moves vehicles from the DbVehicle table, where each row stores a serialized vehicle, into
 * VehicleDatabaseModel rows, then resets the DbVehicle table. migrate first inserts one all-NULL
 * VehicleDatabaseModel row, then reads every DbVehicle row, parses its JSON with Gson into
 * VehicleInfoImpl, turns it into a VehicleDatabaseModel via its Factory together with the stored
 * active flag, and saves the result. Only after all rows are copied does recreateVehicleTable drop
 * and recreate the DbVehicle table empty.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import de.torvatec.connected.lib.common.util.RemoteCapabilityChecker;
import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;
import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel_Table;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactoryImpl;

import java.util.List;

public final class VehicleMigration extends BaseMigration {
    /**
     * Set to a new VehicleFactoryImpl in onPreMigrate, which the migration base calls before
     * migrate.
     */
    private VehicleFactory vehicleService;

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        vehicleService = new VehicleFactoryImpl(new RemoteCapabilityChecker());
    }

    /**
     * The insert names 58 columns and passes an array of 58 nulls; SQLite rejects an INSERT whose
     * column and value counts differ, so both lists must change together. Any column left out of
     * the list gets its default.
     */
    @Override
    public void migrate(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database) {
        // Inserts one row with every listed column set to null
        SQLite.insert(VehicleDatabaseModel.class).columns(VehicleDatabaseModel_Table.vin, VehicleDatabaseModel_Table.isActive, VehicleDatabaseModel_Table.model, VehicleDatabaseModel_Table.a4aStatus, VehicleDatabaseModel_Table.bodyType, VehicleDatabaseModel_Table.yearOfConstruction, VehicleDatabaseModel_Table.brand, VehicleDatabaseModel_Table.fuelType, VehicleDatabaseModel_Table.timerType, VehicleDatabaseModel_Table.driveTrain, VehicleDatabaseModel_Table.lscType, VehicleDatabaseModel_Table.climateFunction, VehicleDatabaseModel_Table.climateControl, VehicleDatabaseModel_Table.doorUnlock, VehicleDatabaseModel_Table.vehicleFinder, VehicleDatabaseModel_Table.isTwoTimesChargingProfileSupported, VehicleDatabaseModel_Table.isVehicleFinderSupported, VehicleDatabaseModel_Table.isVehicleFinderActivatedForGearApp, VehicleDatabaseModel_Table.isLscSupported, VehicleDatabaseModel_Table.isRangeSupported, VehicleDatabaseModel_Table.isVehicleMileageSupported, VehicleDatabaseModel_Table.isHasBatteryLscSupport, VehicleDatabaseModel_Table.isCarCloudSupported, VehicleDatabaseModel_Table.isCarCloudActivated, VehicleDatabaseModel_Table.isElectricRangeSupported, VehicleDatabaseModel_Table.isChargingStatusSupported, VehicleDatabaseModel_Table.isVehicleBodyStatusSupported, VehicleDatabaseModel_Table.isVehicleLightsStatusSupported, VehicleDatabaseModel_Table.isRangeMapSupported, VehicleDatabaseModel_Table.isRemoteServicesSupported, VehicleDatabaseModel_Table.isEfficiencySupported, VehicleDatabaseModel_Table.isChargingControlActivated, VehicleDatabaseModel_Table.isClimateControlActivated, VehicleDatabaseModel_Table.isClimateNowActivated, VehicleDatabaseModel_Table.isConventional, VehicleDatabaseModel_Table.isDoorUnlockActivated, VehicleDatabaseModel_Table.isDoorLockActivated, VehicleDatabaseModel_Table.isHornBlowActivated, VehicleDatabaseModel_Table.isLightFlashActivated, VehicleDatabaseModel_Table.isSendPoiActivated, VehicleDatabaseModel_Table.isRemote360DriverDisabled, VehicleDatabaseModel_Table.isSmartChargingActivated, VehicleDatabaseModel_Table.isRemoteServicesActivated, VehicleDatabaseModel_Table.isRemote360Activated, VehicleDatabaseModel_Table.isRemote360Supported, VehicleDatabaseModel_Table.isSupportsDoorUnlock, VehicleDatabaseModel_Table.isSupportsDoorLock, VehicleDatabaseModel_Table.isSupportsHornBlow, VehicleDatabaseModel_Table.isSupportsLightFlash, VehicleDatabaseModel_Table.isSupportsVehicleFinder, VehicleDatabaseModel_Table.isSupportsChargingControl, VehicleDatabaseModel_Table.isSupportsClimateNow, VehicleDatabaseModel_Table.isSupportsClimateControl, VehicleDatabaseModel_Table.isSupportsDepartureTimerMode, VehicleDatabaseModel_Table.isSupportsSendPoi, VehicleDatabaseModel_Table.isSupportsRemoteServices, VehicleDatabaseModel_Table.isSupportsSmartCharging, VehicleDatabaseModel_Table.steering).values(new Object[]{
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null}).execute(database);
        // An empty IProperty array selects all columns; queryList loads every DbVehicle row into
        // memory at once before any is converted.
        List dbVehicles = SQLite.select(new IProperty[0]).from(DbVehicle.class).queryList(database);
        for (DbVehicle dbVehicle : (List<DbVehicle>) dbVehicles) {
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw, which leaves migrate before the DbVehicle table is
            // dropped.
            VehicleInfoImpl connectedVehicle = gson.fromJson(dbVehicle.getVehicleSerialized(), VehicleInfoImpl.class);
            VehicleDatabaseModel.Factory factory = new VehicleDatabaseModel.Factory();
            Vehicle vehicle = connectedVehicle;
            // The active flag comes from the DbVehicle row rather than from the parsed JSON.
            Boolean isActive = dbVehicle.isActive();
            VehicleDatabaseModel model = factory.create(vehicle, isActive);
            // A null result from the factory is skipped, so that row's data is not carried over,
            // and the recreate below discards the source row.
            if (model != null) {
                model.save(database);
            }
        }
        // Must stay after the loop: dropping DbVehicle earlier would remove the rows being copied.
        recreateVehicleTable(database);
    }

    /**
     * Drops the DbVehicle table by the name its ModelAdapter reports and recreates it from the
     * adapter's creation query, leaving an empty table in DbVehicle's current schema.
     */
    private final void recreateVehicleTable(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database) {
        ModelAdapter adapter = FlowManager.getModelAdapter(DbVehicle.class);
        StringBuilder sb = new StringBuilder();
        // IF EXISTS keeps the drop from failing when the table is already gone.
        sb.append("DROP TABLE IF EXISTS ");
        String tableName = adapter.getTableName();
        sb.append(tableName);
        database.execSQL(sb.toString());
        // The creation query comes from the DbVehicle adapter, so the rebuilt table matches that
        // model's column definitions.
        String creationQuery = adapter.getCreationQuery();
        database.execSQL(creationQuery);
    }
}
