package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.f.a.a.b_2;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.h.b.i;

import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;

public final class TripDataUpdatesKt {
    /**
     * Marks every trip whose source type is GO_NOW as active.
     */
    public static final void activateGoNowTrips(i receiver) {
        setGoNowTripsActive(receiver);
    }

    public static final void deactivateGoNowTrips(i receiver) {
        setGoNowTripsInactive(receiver);
    }

    public static final void convertUserTripsToGoNow(i receiver) {
        reassignUserTripsToGoNow(receiver);
    }

    private static final void setGoNowTripsActive(i receiver) {
        // Rows with any other source type are left unchanged here.
        s.a(TripDatabaseModel.class).a(TripDatabaseModel_Table.isActive.a(Boolean.valueOf(true))).a(((b_2) TripDatabaseModel_Table.sourceType).a((Object) "GO_NOW")).g(receiver);
    }

    // Deactivates every trip whose source type is not GO_NOW
    private static final void setGoNowTripsInactive(i receiver) {
        // Complements the step above, so every trip ends up with an isActive value. Rows with a
        // null source type may not match a not-equal test in SQL.
        s.a(TripDatabaseModel.class).a(TripDatabaseModel_Table.isActive.a(Boolean.valueOf(false))).a(TripDatabaseModel_Table.sourceType.b("GO_NOW")).g(receiver);
    }

    // Sets the source type of GO_NOW trips to USER
    private static final void reassignUserTripsToGoNow(i receiver) {
        // Must run after both isActive updates, since afterwards no row has GO_NOW left to match.
        s.a(TripDatabaseModel.class).a(((b_2) TripDatabaseModel_Table.sourceType).a((Object) "USER")).a(((b_2) TripDatabaseModel_Table.sourceType).a((Object) "GO_NOW")).g(receiver);
    }
}
