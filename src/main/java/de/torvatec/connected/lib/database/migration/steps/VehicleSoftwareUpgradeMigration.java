/*
 * AlterTableMigration on VehicleDatabaseModel that queues its INTEGER columns after the base
 * pre-migrate hook, leaving the base class to run one ADD COLUMN per call.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new fields isRemoteSoftwareUpgradeActivated and
 * isSupportsRemoteSoftwareUpgrade to the vehicles table.
 */
public final class VehicleSoftwareUpgradeMigration extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleSoftwareUpgradeMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Neither column may already exist, or SQLite rejects the ADD COLUMN; existing rows get
        // NULL in both.
        addColumn(SQLiteType.INTEGER, "isRemoteSoftwareUpgradeActivated");
        addColumn(SQLiteType.INTEGER, "isSupportsRemoteSoftwareUpgrade");
    }
}
