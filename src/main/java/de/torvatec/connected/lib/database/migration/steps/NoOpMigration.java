package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;

/**
 * Provides a no-op migration implementation.
 */
public class NoOpMigration extends b_2 {
    /**
     * Leaves the database unchanged.
     */
    @Override
    public void a(i database) {
    }
}
