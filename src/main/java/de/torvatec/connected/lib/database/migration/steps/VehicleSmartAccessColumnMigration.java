package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

public final class VehicleSmartAccessColumnMigration extends a_2<VehicleDatabaseModel> {
    /**
     * Alters the vehicles table.
     */
    public VehicleSmartAccessColumnMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Existing vehicles get no value in the new column.
        a(d_2.INTEGER, "isSupportsSmartAccess");
    }
}
