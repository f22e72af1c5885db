package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;

public final class TripStatusUpdatesKt {
    public static final void markActiveStatusTripsActive(i receiver) {
        setActiveFromStatus(receiver);
    }

    public static final void markInactiveStatusTripsInactive(i receiver) {
        setInactiveFromStatus(receiver);
    }

    /**
     * Sets isActive to true where status is exactly "Active"; the match is case-sensitive.
     */
    private static final void setActiveFromStatus(i receiver) {
        s.a(TripDatabaseModel.class).a(((b_2) TripDatabaseModel_Table.status).a((Object) "Active")).a(TripDatabaseModel_Table.isActive.a(Boolean.valueOf(true))).g(receiver);
    }

    /**
     * Sets isActive to false where status is exactly "Inactive".
     */
    private static final void setInactiveFromStatus(i receiver) {
        s.a(TripDatabaseModel.class).a(((b_2) TripDatabaseModel_Table.status).a((Object) "Inactive")).a(TripDatabaseModel_Table.isActive.a(Boolean.valueOf(false))).g(receiver);
    }
}
