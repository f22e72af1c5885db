/*
 * Queues a single TEXT column on the VehicleDatabaseModel table. addColumn is called inside
 * onPreMigrate after the superclass hook, and the alter-table migration applies it when it runs.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the telematicsUnit text column to the vehicle table model.
 */
public final class TelematicsUnitColumn extends AlterTableMigration<VehicleDatabaseModel>
{

    public TelematicsUnitColumn()
    {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate()
    {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "telematicsUnit");
    }
}
