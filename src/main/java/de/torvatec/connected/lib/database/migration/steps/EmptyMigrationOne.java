/*
 * Runs no statements, because migrate is empty, so this step leaves schema and data unchanged.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class EmptyMigrationOne extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper database) {
        // do nothing
    }
}
