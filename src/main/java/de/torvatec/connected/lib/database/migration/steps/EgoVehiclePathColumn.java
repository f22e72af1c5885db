/*
 * Queues one TEXT column on the vehicle table through DBFlow's AlterTableMigration. The column is
 * added in onPreMigrate, after the superclass hook has run, and the migration applies it when it
 * runs.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the egoVehiclePath text column to the vehicle table model.
 */
public final class EgoVehiclePathColumn extends AlterTableMigration<VehicleDatabaseModel>
{

    public EgoVehiclePathColumn()
    {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void onPreMigrate()
    {
        super.onPreMigrate();
        addColumn(SQLiteType.TEXT, "egoVehiclePath");
    }
}
