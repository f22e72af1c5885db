package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;

/**
 * A migration step that changes nothing, so a schema version can exist without any data change.
 */
public final class PlaceholderMigration extends b_2 {

    /**
     * Intentionally empty.
     */
    @Override
    public void a(i database) {
    }

}
