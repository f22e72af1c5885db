package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the new fields isRemoteSoftwareUpgradeActivated and
 * isSupportsRemoteSoftwareUpgrade to the vehicles table, same as VehicleSoftwareUpgradeMigration.
 */
public final class VehicleSoftwareUpgradeMigrationAlt extends a_2<VehicleDatabaseModel> {
    /**
     * Alters the same vehicles table and adds the same two columns as
     * VehicleSoftwareUpgradeMigration.
     */
    public VehicleSoftwareUpgradeMigrationAlt() {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Existing rows get no value in either new column.
        a(d_2.INTEGER, "isRemoteSoftwareUpgradeActivated");
        a(d_2.INTEGER, "isSupportsRemoteSoftwareUpgrade");
    }
}
