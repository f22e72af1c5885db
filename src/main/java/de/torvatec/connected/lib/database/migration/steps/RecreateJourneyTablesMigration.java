package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.f.b.b_2;
import com.raizlabs.android.dbflow.h.b.i;
import com.raizlabs.android.dbflow.h.g_2;

import de.torvatec.connected.lib.database.tables.deprecated.JourneyDestinationTable;
import de.torvatec.connected.lib.database.tables.deprecated.JourneyTripTable;

import e.g.b.j;

/**
 * Drops and recreates the journey destination and journey trip tables.
 */
public final class RecreateJourneyTablesMigration extends b_2 {

    @Override
    public void a(final i database) {
        // Fails fast on a null database.
        j.b(database, "database");
        dropAndRecreateJourneyDestinationTable(database);
        dropAndRecreateJourneyTripTable(database);
    }

    private final void dropAndRecreateJourneyDestinationTable(final i database) {
        g_2 modelAdapter = FlowManager.h(JourneyDestinationTable.class);
        j.a(modelAdapter, "FlowManager.getModelAdap…inationTable::class.java)");
        // All stored journey data is lost; IF EXISTS allows a missing table.
        database.a("DROP TABLE IF EXISTS " + modelAdapter.getTableName());
        database.a(modelAdapter.getCreationQuery());
    }

    private final void dropAndRecreateJourneyTripTable(final i database) {
        g_2 modelAdapter = FlowManager.h(JourneyTripTable.class);
        j.a(modelAdapter, "FlowManager.getModelAdap…neyTripTable::class.java)");
        // Same drop and recreate as above, for journey trips; the new table uses the current model
        // schema.
        database.a("DROP TABLE IF EXISTS " + modelAdapter.getTableName());
        database.a(modelAdapter.getCreationQuery());
    }
}
