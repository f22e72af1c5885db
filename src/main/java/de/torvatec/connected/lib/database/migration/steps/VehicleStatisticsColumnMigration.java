package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new field isStatisticsAvailable to the vehicles table.
 */
public final class VehicleStatisticsColumnMigration extends a_2<VehicleDatabaseModel> {
    /**
     * Targets the vehicles table.
     */
    public VehicleStatisticsColumnMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Existing rows get no value in the new column.
        a(d_2.INTEGER, "isStatisticsAvailable");
    }
}
