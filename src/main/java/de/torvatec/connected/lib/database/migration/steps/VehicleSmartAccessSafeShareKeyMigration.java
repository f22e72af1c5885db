/*
 * Adds the INTEGER column isSupportsSmartAccessSafeShareKey to the VehicleDatabaseModel table
 * through an AlterTableMigration queued in onPreMigrate.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

public final class VehicleSmartAccessSafeShareKeyMigration extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleSmartAccessSafeShareKeyMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // SQLite refuses the statement if this column already exists on the table.
        addColumn(SQLiteType.INTEGER, "isSupportsSmartAccessSafeShareKey");
    }
}
