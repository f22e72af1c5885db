/*
 * Sets the a4aStatus column of every DbVehicle row to NONE.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

public class ResetA4aStatusMigration extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
        // The update has no where clause, so it applies to all vehicles, whatever status each one
        // held before.
        SQLite.update(DbVehicle.class)
                .set(DbVehicle_Table.a4aStatus.eq(VehicleInfoImpl.A4aStatus.NONE))
                .execute(database);
    }
}
