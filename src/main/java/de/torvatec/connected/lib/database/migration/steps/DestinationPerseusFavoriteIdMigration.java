/*
 * Adds the INTEGER column perseusFavoriteId to the DestinationDatabaseModel table via
 * AlterTableMigration, which turns the queued definition into an ALTER TABLE ADD COLUMN statement.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

public final class DestinationPerseusFavoriteIdMigration extends AlterTableMigration<DestinationDatabaseModel> {
    public DestinationPerseusFavoriteIdMigration() {
        super(DestinationDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // SQLite rejects this if the column already exists.
        addColumn(SQLiteType.INTEGER, "perseusFavoriteId");
    }
}
