package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

public final class DestinationPerseusFavoriteIdMigration extends a_2<DestinationDatabaseModel> {
    /**
     * Alters the destinations table.
     */
    public DestinationPerseusFavoriteIdMigration() {
        super(DestinationDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Stored as INTEGER. Existing rows get no value.
        a(d_2.INTEGER, "perseusFavoriteId");
    }
}
