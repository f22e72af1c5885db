/*
 * Zero-argument Kotlin function that returns the DBFlow database definition registered for
 * DatabaseMarker. Its single shared INSTANCE is the initializer for the repository's lazy database
 * field, so the lookup runs only when the database is first needed.
 */
package de.torvatec.connected.lib.remote_history.repository;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.database.DatabaseMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseProvider extends Lambda implements Function0 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    DatabaseProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getDatabase();
    }

    public final DatabaseDefinition getDatabase() {
        return FlowManager.getDatabase(DatabaseMarker.class);
    }
}
