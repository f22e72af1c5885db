/*
 * Migration step whose migrate ignores the database handed to it, leaving every table and row
 * unchanged.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Provides a no-op migration implementation.
 */
public class NoOpMigration extends BaseMigration {
    @Override
    public void migrate(DatabaseWrapper database) {
    }
}
