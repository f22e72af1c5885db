/*
 * Adds a TEXT column named countryCode to the VehicleDatabaseModel table.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

public final class VehicleCountryCodeMigration extends AlterTableMigration<VehicleDatabaseModel> {
    public VehicleCountryCodeMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        // The parent setup runs before the column is queued for the alter step.
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "countryCode");
    }
}
