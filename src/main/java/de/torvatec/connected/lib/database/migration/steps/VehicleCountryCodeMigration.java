package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

public final class VehicleCountryCodeMigration extends a_2<VehicleDatabaseModel> {
    public VehicleCountryCodeMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Adds a countryCode TEXT column; existing rows get null.
        a(d_2.TEXT, "countryCode");
    }
}
