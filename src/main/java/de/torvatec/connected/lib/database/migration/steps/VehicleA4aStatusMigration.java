package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.DbVehicle;

/**
 * Adds the a4aStatus column to the vehicle table as INTEGER.
 */
public class VehicleA4aStatusMigration extends AlterTableMigration<DbVehicle> {
    /**
     * Constructs this migration and specifies on what table to alter
     *
     * @param table The table class we're going to alter.
     */
    public VehicleA4aStatusMigration(Class<DbVehicle> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "a4aStatus");
    }
}
