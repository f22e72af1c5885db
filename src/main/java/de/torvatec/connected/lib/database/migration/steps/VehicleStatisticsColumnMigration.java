/*
 * AlterTableMigration bound to VehicleDatabaseModel that queues a single INTEGER column in
 * onPreMigrate after calling the base hook.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new field isStatisticsAvailable to the vehicles table.
 */
public final class VehicleStatisticsColumnMigration extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleStatisticsColumnMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // No default is given, so vehicles already stored read NULL here; SQLite rejects the
        // statement if the column exists.
        addColumn(SQLiteType.INTEGER, "isStatisticsAvailable");
    }
}
