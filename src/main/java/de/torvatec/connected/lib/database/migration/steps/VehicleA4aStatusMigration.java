package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.DbVehicle;

/**
 * Adds the a4aStatus column to the vehicle table as INTEGER.
 */
public class VehicleA4aStatusMigration extends a_2<DbVehicle> {
    /**
     * Constructs this migration and specifies on what table to alter
     *
     * @param table The table class we're going to alter.
     */
    public VehicleA4aStatusMigration(Class<DbVehicle> table) {
        super(table);
    }

    @Override
    public void c() {
        a(d_2.INTEGER, "a4aStatus");
    }
}
