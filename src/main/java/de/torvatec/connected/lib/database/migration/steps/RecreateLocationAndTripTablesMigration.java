/*
 * Drops LocationTable and TripTable if present and recreates each from its model adapter's
 * creation query, which discards the stored rows. The location table is rebuilt first.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import de.torvatec.connected.lib.database.tables.deprecated.LocationTable;
import de.torvatec.connected.lib.database.tables.deprecated.TripTable;

public class RecreateLocationAndTripTablesMigration extends BaseMigration {

    @Override
    public void migrate(final DatabaseWrapper db) {
        dropAndRecreateLocationTable(db);
        dropAndRecreateTripTable(db);
    }

    private void dropAndRecreateLocationTable(final DatabaseWrapper db) {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(LocationTable.class);
        // Dropping first means the creation query below always builds a fresh table from the
        // current model.
        db.execSQL("DROP TABLE IF EXISTS " + modelAdapter.getTableName());
        db.execSQL(modelAdapter.getCreationQuery());
    }

    private void dropAndRecreateTripTable(final DatabaseWrapper db) {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(TripTable.class);
        db.execSQL("DROP TABLE IF EXISTS " + modelAdapter.getTableName());
        db.execSQL(modelAdapter.getCreationQuery());
    }
}
