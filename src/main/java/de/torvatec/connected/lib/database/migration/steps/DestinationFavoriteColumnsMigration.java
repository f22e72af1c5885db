package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.d_2;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

public final class DestinationFavoriteColumnsMigration extends a_2<DestinationDatabaseModel> {
    /**
     * Alters the destinations table.
     */
    public DestinationFavoriteColumnsMigration() {
        super(DestinationDatabaseModel.class);
    }

    @Override
    public void c() {
        super.c();
        // Both favorite columns are added together. Existing destinations get no value in them.
        a(d_2.INTEGER, "isFavorite");
        a(d_2.INTEGER, "isPendingRemovalFromFavorites");
    }
}
