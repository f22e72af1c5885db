/*
 * Groups a step that adds an INTEGER isActive column to the trips table class passed to its
 * constructor and a step that rewrites trip rows via TripDataUpdatesKt.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;

public final class TripMigrations {

    public static final class TripIsActiveColumnMigration extends AlterTableMigration<TripDatabaseModel> {
        public TripIsActiveColumnMigration(Class<TripDatabaseModel> tripsTable) {
            super(tripsTable);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isActive");
        }
    }

    public static final class TripDataMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            // Order matters: the first two updates select rows by GO_NOW, so they must run before
            // the third renames GO_NOW to USER; e.g. a GO_NOW trip ends active with sourceType
            // USER, and a USER trip ends inactive.
            TripDataUpdatesKt.activateGoNowTrips(database);
            TripDataUpdatesKt.deactivateGoNowTrips(database);
            TripDataUpdatesKt.convertUserTripsToGoNow(database);
        }
    }
}
