/*
 * Static helpers that set each trip's status text from its isActive flag, each public method
 * delegating to a private method that runs one UPDATE.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;

public final class TripStatusUpdatesKt {
    public static final void markActiveStatusTripsActive(DatabaseWrapper receiver) {
        setActiveFromStatus(receiver);
    }

    public static final void markInactiveStatusTripsInactive(DatabaseWrapper receiver) {
        setInactiveFromStatus(receiver);
    }

    private static final void setActiveFromStatus(DatabaseWrapper receiver) {
        SQLite.update(TripDatabaseModel.class).set(((Property) TripDatabaseModel_Table.status).eq((Object) "Active")).where(TripDatabaseModel_Table.isActive.eq(Boolean.valueOf(true))).execute(receiver);
    }

    private static final void setInactiveFromStatus(DatabaseWrapper receiver) {
        // Rows with NULL isActive match neither this nor the Active update, so their status is
        // left as it was; e.g. true gives Active, false gives Inactive, NULL stays unchanged.
        SQLite.update(TripDatabaseModel.class).set(((Property) TripDatabaseModel_Table.status).eq((Object) "Inactive")).where(TripDatabaseModel_Table.isActive.eq(Boolean.valueOf(false))).execute(receiver);
    }
}
