/*
 * Adds four INTEGER columns, isSupportsClimateNowRes, isClimateNowResActivated,
 * isSupportsClimateControlRes and isClimateControlResActivated, to the VehicleDatabaseModel table,
 * queued through AlterTableMigration and applied as separate ADD COLUMN statements.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

public final class VehicleClimateResColumnsMigration extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleClimateResColumnsMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Rows already present read NULL in all four columns.
        addColumn(SQLiteType.INTEGER, "isSupportsClimateNowRes");
        addColumn(SQLiteType.INTEGER, "isClimateNowResActivated");
        addColumn(SQLiteType.INTEGER, "isSupportsClimateControlRes");
        addColumn(SQLiteType.INTEGER, "isClimateControlResActivated");
    }
}
