package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.f.b.a_2;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.f.d_2;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;

public final class TripPreconditioningMigrations {

    /**
     * Sets preconditioningStatus to "NotClimatizing" on every trip, since no row filter is
     * applied. It needs the column from TripPreconditioningColumnMigration to exist first.
     */
    public static final class TripPreconditioningUpdateMigration extends b_2 {
        @Override
        public void a(i database) {
            s.a(TripDatabaseModel.class).a(((com.raizlabs.android.dbflow.f.a.a.b_2) TripDatabaseModel_Table.preconditioningStatus).a((Object) "NotClimatizing")).g(database);
        }
    }

    public static final class TripPreconditioningColumnMigration extends a_2<TripDatabaseModel> {
        public TripPreconditioningColumnMigration(Class<TripDatabaseModel> tripDatabaseModel) {
            super(tripDatabaseModel);
        }

        @Override
        public void c() {
            super.c();
            // A TEXT column; existing trips get no value until the update step runs.
            a(d_2.TEXT, "preconditioningStatus");
        }
    }
}
