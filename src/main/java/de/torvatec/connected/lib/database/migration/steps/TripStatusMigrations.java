package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.f.d_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;

/**
 * Groups the step that adds the trip status column and the step that derives isActive from it.
 */
public final class TripStatusMigrations {

    public static final class TripStatusColumnMigration extends a_2<TripDatabaseModel> {
        public TripStatusColumnMigration(Class<TripDatabaseModel> tripDatabaseModel) {
            super(tripDatabaseModel);
        }

        @Override
        public void c() {
            // A TEXT column, compared below against "Active" and "Inactive".
            a(d_2.TEXT, "status");
        }
    }

    public static final class TripStatusUpdateMigration extends b_2 {
        @Override
        public void a(i database) {
            // Only the exact values "Active" and "Inactive" are mapped. Rows with any other
            // status, or none, keep their isActive value.
            TripStatusUpdatesKt.markActiveStatusTripsActive(database);
            TripStatusUpdatesKt.markInactiveStatusTripsInactive(database);
        }
    }
}
