package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new fields isRemoteSoftwareUpgradeActivated and
 * isSupportsRemoteSoftwareUpgrade to the vehicles table.
 */
public final class VehicleSoftwareUpgradeMigration extends a_2<VehicleDatabaseModel> {
    /**
     * Alters the vehicles table.
     */
    public VehicleSoftwareUpgradeMigration() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Both columns are added in a single step. Existing rows get no value in either of them.
        a(d_2.INTEGER, "isRemoteSoftwareUpgradeActivated");
        a(d_2.INTEGER, "isSupportsRemoteSoftwareUpgrade");
    }
}
