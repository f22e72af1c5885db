package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.vehicle.info.VehicleInfoImpl;

public class ResetA4aStatusMigration extends b_2 {
    @Override
    public void a(i database) {
        // Sets every vehicle's a4aStatus to NONE, because the update has no WHERE clause.
        s.a(DbVehicle.class)
                .a(DbVehicle_Table.a4aStatus.a(VehicleInfoImpl.A4aStatus.NONE))
                .g(database);
    }
}
