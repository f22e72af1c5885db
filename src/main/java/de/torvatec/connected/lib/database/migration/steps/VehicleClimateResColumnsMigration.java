package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

public final class VehicleClimateResColumnsMigration extends a_2<VehicleDatabaseModel> {
    /**
     * Alters the vehicles table.
     */
    public VehicleClimateResColumnsMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Adds four columns in one step. Existing rows get no value in any of them.
        a(d_2.INTEGER, "isSupportsClimateNowRes");
        a(d_2.INTEGER, "isClimateNowResActivated");
        a(d_2.INTEGER, "isSupportsClimateControlRes");
        a(d_2.INTEGER, "isClimateControlResActivated");
    }
}
