/*
 * Adds two INTEGER columns, isFavorite and isPendingRemovalFromFavorites, to the
 * DestinationDatabaseModel table through AlterTableMigration's queued ADD COLUMN statements.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

public final class DestinationFavoriteColumnsMigration extends AlterTableMigration<DestinationDatabaseModel> {
    public DestinationFavoriteColumnsMigration() {
        super(DestinationDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // No default is given, so rows already in the table read NULL in both columns.
        addColumn(SQLiteType.INTEGER, "isFavorite");
        addColumn(SQLiteType.INTEGER, "isPendingRemovalFromFavorites");
    }
}
