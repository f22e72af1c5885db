/*
 * Holds a step that adds a TEXT status column to the trips table and a step that derives status
 * from isActive through TripStatusUpdatesKt; the derivation writes status, so the column step must
 * run before it.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;

public final class TripStatusMigrations {

    public static final class TripStatusColumnMigration extends AlterTableMigration<TripDatabaseModel> {
        public TripStatusColumnMigration(Class<TripDatabaseModel> tripDatabaseModel) {
            super(tripDatabaseModel);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "status");
        }
    }

    public static final class TripStatusUpdateMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            // The two updates touch disjoint rows, so their order does not change the result.
            TripStatusUpdatesKt.markActiveStatusTripsActive(database);
            TripStatusUpdatesKt.markInactiveStatusTripsInactive(database);
        }
    }
}
