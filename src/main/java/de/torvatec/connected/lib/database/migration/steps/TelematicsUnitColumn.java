package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.VehicleDatabaseModel;

/**
 * Adds the telematicsUnit text column to the vehicle table model.
 */
public final class TelematicsUnitColumn extends a_2<VehicleDatabaseModel>
{

    public TelematicsUnitColumn()
    {
        super(VehicleDatabaseModel.class);
    }

    @Override
    public void c()
    {
        super.c();
        // The column is TEXT, so existing rows read null for telematicsUnit until it is written.
        a(d_2.TEXT, "telematicsUnit");
    }
}
