/*
 * Supplies the DBFlow database definition registered for DatabaseMarker as a no-argument function,
 * so a Kotlin lazy delegate can call invoke() once and keep the result; the shared INSTANCE holds
 * no state and repeats the FlowManager lookup on each invoke().
 */
package de.torvatec.connected.lib.journey_management.persistence;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.database.DatabaseMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DatabaseAccessor extends Lambda<DatabaseDefinition> implements Function0<DatabaseDefinition> {
    public static final DatabaseAccessor INSTANCE = new DatabaseAccessor();

    DatabaseAccessor() {
        super(0);
    }

    public final DatabaseDefinition getDatabase() {
        return FlowManager.getDatabase(DatabaseMarker.class);
    }

    @Override
    public DatabaseDefinition invoke() {
        return getDatabase();
    }
}
