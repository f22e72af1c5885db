package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.f.d_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;

/**
 * Groups the trip isActive column step and the data step that fills it.
 */
public final class TripMigrations {

    public static final class TripIsActiveColumnMigration extends a_2<TripDatabaseModel> {
        public TripIsActiveColumnMigration(Class<TripDatabaseModel> tripsTable) {
            super(tripsTable);
        }

        @Override
        public void c() {
            // The new column is empty on existing rows until TripDataMigration sets it.
            a(d_2.INTEGER, "isActive");
        }
    }

    public static final class TripDataMigration extends b_2 {
        @Override
        public void a(i database) {
            // The order matters. The first two updates match on source type GO_NOW, so the rename
            // to USER must run last or they would match nothing.
            TripDataUpdatesKt.activateGoNowTrips(database);
            TripDataUpdatesKt.deactivateGoNowTrips(database);
            TripDataUpdatesKt.convertUserTripsToGoNow(database);
        }
    }
}
