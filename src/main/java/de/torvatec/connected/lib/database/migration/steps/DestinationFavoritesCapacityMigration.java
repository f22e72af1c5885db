package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

public final class DestinationFavoritesCapacityMigration extends a_2<DestinationDatabaseModel> {
    /**
     * Alters the destinations table.
     */
    public DestinationFavoritesCapacityMigration() {
        super(DestinationDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Existing destinations get no value in this column.
        a(d_2.INTEGER, "perseusFavoritesCapacityExceeded");
    }
}
