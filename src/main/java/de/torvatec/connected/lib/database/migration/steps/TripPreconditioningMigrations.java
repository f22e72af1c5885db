/*
 * Holds two steps for the preconditioningStatus trip column: one adds it as TEXT, the other writes
 * NotClimatizing into it on every row. The update can only succeed once the column exists, so the
 * column step has to run first.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;

public final class TripPreconditioningMigrations {

    public static final class TripPreconditioningUpdateMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            // There is no where clause, so every trip row, including ones already holding another
            // status, is overwritten.
            SQLite.update(TripDatabaseModel.class).set(((com.raizlabs.android.dbflow.sql.language.property.Property) TripDatabaseModel_Table.preconditioningStatus).eq((Object) "NotClimatizing")).execute(database);
        }
    }

    public static final class TripPreconditioningColumnMigration extends AlterTableMigration<TripDatabaseModel> {
        public TripPreconditioningColumnMigration(Class<TripDatabaseModel> tripDatabaseModel) {
            super(tripDatabaseModel);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // Existing rows hold NULL here until the update step fills them.
            addColumn(SQLiteType.TEXT, "preconditioningStatus");
        }
    }
}
