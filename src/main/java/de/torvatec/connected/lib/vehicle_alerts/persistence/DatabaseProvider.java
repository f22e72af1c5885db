/*
 * Wraps the DBFlow lookup of the database registered for DatabaseMarker as a singleton
 * zero-argument function, so DbRecallRepository can hand it to a Kotlin lazy delegate; invoke only
 * forwards to getDatabase.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.database.DatabaseMarker;

final class DatabaseProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override
    public Object invoke() {
        return getDatabase();
    }

    public final DatabaseDefinition getDatabase() {
        return FlowManager.getDatabase(DatabaseMarker.class);
    }

    DatabaseProvider() {
        super(0);
    }
}
