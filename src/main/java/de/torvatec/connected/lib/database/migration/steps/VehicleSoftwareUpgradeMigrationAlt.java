/*
 * AlterTableMigration on VehicleDatabaseModel; onPreMigrate calls the base hook, then queues two
 * INTEGER ADD COLUMN definitions that the base class applies.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new fields isRemoteSoftwareUpgradeActivated and
 * isSupportsRemoteSoftwareUpgrade to the vehicles table, same as VehicleSoftwareUpgradeMigration.
 */
public final class VehicleSoftwareUpgradeMigrationAlt extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleSoftwareUpgradeMigrationAlt() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Each queued statement fails in SQLite if its column name is already on the table, so the
        // target table must lack both columns.
        addColumn(SQLiteType.INTEGER, "isRemoteSoftwareUpgradeActivated");
        addColumn(SQLiteType.INTEGER, "isSupportsRemoteSoftwareUpgrade");
    }
}
