/*
 * Rebuilds the JourneyDestinationTable and JourneyTripTable tables from their current DBFlow model
 * definitions, destination table first. Each helper looks up the model adapter, drops the table if
 * it exists and runs the adapter's creation query. All stored rows are lost, and the new schema
 * matches the model.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import de.torvatec.connected.lib.database.tables.deprecated.JourneyDestinationTable;
import de.torvatec.connected.lib.database.tables.deprecated.JourneyTripTable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drops and recreates the journey destination and journey trip tables.
 */
public final class RecreateJourneyTablesMigration extends BaseMigration {

    @Override
    public void migrate(final DatabaseWrapper database) {
        // A null database throws here before any table is touched.
        Intrinsics.checkParameterIsNotNull(database, "database");
        dropAndRecreateJourneyDestinationTable(database);
        dropAndRecreateJourneyTripTable(database);
    }

    private final void dropAndRecreateJourneyDestinationTable(final DatabaseWrapper database) {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(JourneyDestinationTable.class);
        // Throws if DBFlow returns no adapter for the class, before any SQL runs.
        Intrinsics.checkExpressionValueIsNotNull(modelAdapter, "FlowManager.getModelAdap…inationTable::class.java)");
        // IF EXISTS lets the drop succeed on a database where this table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + modelAdapter.getTableName());
        database.execSQL(modelAdapter.getCreationQuery());
    }

    private final void dropAndRecreateJourneyTripTable(final DatabaseWrapper database) {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(JourneyTripTable.class);
        Intrinsics.checkExpressionValueIsNotNull(modelAdapter, "FlowManager.getModelAdap…neyTripTable::class.java)");
        database.execSQL("DROP TABLE IF EXISTS " + modelAdapter.getTableName());
        database.execSQL(modelAdapter.getCreationQuery());
    }
}
