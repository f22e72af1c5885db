package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.deprecated.LocationTable;
import de.torvatec.connected.lib.database.tables.deprecated.TripTable;

/**
 * Drops the deprecated location and trip tables.
 */
public class DropLegacyTripTablesMigration extends b_2 {
    @Override
    public void a(i database) {
        dropTable(LocationTable.class, database);
        dropTable(TripTable.class, database);
    }

    private void dropTable(Class<? extends com.raizlabs.android.dbflow.h.b_2> cls, i database) {
        // Builds and runs a DROP TABLE statement for the table of the given model class.
        s.c(cls).g(database);
    }
}
