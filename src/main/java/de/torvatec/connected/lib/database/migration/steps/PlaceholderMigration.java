/*
 * Final migration step that runs no statements, so applying it changes neither schema nor data.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class PlaceholderMigration extends BaseMigration {

    /**
     * Intentionally empty.
     */
    @Override
    public void migrate(DatabaseWrapper database) {
    }

}
