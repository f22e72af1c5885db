/*
 * Adds the INTEGER column perseusFavoritesCapacityExceeded to the DestinationDatabaseModel table;
 * addColumn only queues the definition, which the AlterTableMigration base executes later during
 * migration.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.SQLiteType;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;

public final class DestinationFavoritesCapacityMigration extends AlterTableMigration<DestinationDatabaseModel> {
    public DestinationFavoritesCapacityMigration() {
        super(DestinationDatabaseModel.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Existing rows hold NULL here until written.
        addColumn(SQLiteType.INTEGER, "perseusFavoritesCapacityExceeded");
    }
}
