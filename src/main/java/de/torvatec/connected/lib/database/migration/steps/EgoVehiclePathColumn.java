package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the egoVehiclePath text column to the vehicle table model.
 */
public final class EgoVehiclePathColumn extends a_2<VehicleDatabaseModel>
{

    public EgoVehiclePathColumn()
    {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c()
    {
        super.c();
        // The super call runs first so the base migration is set up before the column is added.
        a(d_2.TEXT, "egoVehiclePath");
    }
}
