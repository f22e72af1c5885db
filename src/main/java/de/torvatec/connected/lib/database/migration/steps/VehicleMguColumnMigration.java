/*
 * Schema step on VehicleDatabaseModel whose onPreMigrate queues one INTEGER column after the base
 * hook runs; the base AlterTableMigration executes it.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new field isMguSupported to the vehicles table.
 */
public final class VehicleMguColumnMigration extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleMguColumnMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Existing vehicle rows read NULL in this column.
        addColumn(SQLiteType.INTEGER, "isMguSupported");
    }
}
