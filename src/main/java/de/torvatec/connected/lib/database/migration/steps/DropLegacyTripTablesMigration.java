/*
 * Empties the LocationTable and TripTable tables by running a DELETE on each, location rows first.
 * The tables themselves stay in the schema.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.deprecated.LocationTable;
import de.torvatec.connected.lib.database.tables.deprecated.TripTable;

public class DropLegacyTripTablesMigration extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
        dropTable(LocationTable.class, database);
        dropTable(TripTable.class, database);
    }

    private void dropTable(Class<? extends com.raizlabs.android.dbflow.structure.BaseModel> cls, DatabaseWrapper database) {
        // The delete has no where clause, so it removes every row of the given model's table.
        SQLite.delete(cls).execute(database);
    }
}
