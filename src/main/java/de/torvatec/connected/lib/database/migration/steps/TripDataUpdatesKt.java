/*
 * Static helpers that rewrite TripDatabaseModel rows in place: each public method delegates to one
 * private method that builds and executes a single UPDATE on the given database. The three updates
 * filter on sourceType, and the last one rewrites sourceType itself, so callers must run it after
 * the other two.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;

public final class TripDataUpdatesKt {
    public static final void activateGoNowTrips(DatabaseWrapper receiver) {
        setGoNowTripsActive(receiver);
    }

    public static final void deactivateGoNowTrips(DatabaseWrapper receiver) {
        setGoNowTripsInactive(receiver);
    }

    public static final void convertUserTripsToGoNow(DatabaseWrapper receiver) {
        reassignUserTripsToGoNow(receiver);
    }

    private static final void setGoNowTripsActive(DatabaseWrapper receiver) {
        // Sets isActive to true on every row whose sourceType equals GO_NOW.
        SQLite.update(TripDatabaseModel.class).set(TripDatabaseModel_Table.isActive.eq(Boolean.valueOf(true))).where(((Property) TripDatabaseModel_Table.sourceType).eq((Object) "GO_NOW")).execute(receiver);
    }

    // Deactivates every trip whose source type is not GO_NOW
    private static final void setGoNowTripsInactive(DatabaseWrapper receiver) {
        // Under SQL comparison rules a row with a NULL sourceType fails the != test and keeps its
        // isActive value.
        SQLite.update(TripDatabaseModel.class).set(TripDatabaseModel_Table.isActive.eq(Boolean.valueOf(false))).where(TripDatabaseModel_Table.sourceType.notEq("GO_NOW")).execute(receiver);
    }

    // Sets the source type of GO_NOW trips to USER
    private static final void reassignUserTripsToGoNow(DatabaseWrapper receiver) {
        SQLite.update(TripDatabaseModel.class).set(((Property) TripDatabaseModel_Table.sourceType).eq((Object) "USER")).where(((Property) TripDatabaseModel_Table.sourceType).eq((Object) "GO_NOW")).execute(receiver);
    }
}
