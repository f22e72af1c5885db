package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;

/**
 * Performs no changes when run.
 */
public class EmptyMigrationTwo extends b_2 {
    @Override
    public void a(i database) {

    }
}
