/*
 * Stores, queries and deletes destination and trip rows through DBFlow, returning each operation
 * as an RxJava Completable or Single built by DbQueryHelper. Domain Destination and Trip objects
 * go through the injected DatabaseConverter on save, while reads return the raw database models.
 * Every method uses the same database definition, which the lazy delegate resolves on first use
 * and reuses afterwards. The two row flags, needsToBePurged and needsToBeSyncWithTheNetwork, drive
 * the purge and sync queries. Marking a trip for purge only sets its flag, so the row stays until
 * one of the delete methods removes it.
 */
package de.torvatec.connected.lib.journey_management.persistence;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;
import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel_Table;
import de.torvatec.connected.lib.database.tables.TripIntermediateStopDatabaseModel;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DatabaseJourneyDataSource implements JourneyDataSource {
    /**
     * Describes the delegated database property for Kotlin reflection by its name and its JVM
     * getter signature.
     */
    static final KProperty[] databaseProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DatabaseJourneyDataSource.class), "database", "getDatabase()Lcom/raizlabs/android/dbflow/config/DatabaseDefinition;"))};
    /**
     * Wraps DatabaseAccessor.INSTANCE, so the FlowManager lookup runs on the first getDatabase()
     * call rather than in the constructor; Kotlin's default lazy mode synchronizes that first
     * call, so concurrent callers share one definition.
     */
    private final Lazy databaseLazy$delegate;
    private final DatabaseConverter modelFactory;

    public DatabaseJourneyDataSource(DatabaseConverter factory) {
        // Throws at once on a null converter, because every save goes through it.
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        this.modelFactory = factory;
        this.databaseLazy$delegate = LazyKt.lazy(DatabaseAccessor.INSTANCE);
    }

    @Override
    public Completable saveDestinations(List<Destination> destinations, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork) {
        Intrinsics.checkParameterIsNotNull(destinations, "destinations");
        Iterable<Destination> destinationItems = (Iterable) destinations;
        // collectionSizeOrDefault sizes the list to the input's element count, or 10 if the
        // iterable is not a Collection; a List always has a size, so exactly one slot is reserved
        // per destination.
        Collection destinationDbModels = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinationItems, 10));
        for (Destination destination : destinationItems) {
            // The converter takes the purge flag first, so the two flags reach it swapped;
            // the callers pass them in that swapped sense, and saveTrips does the same.
            destinationDbModels.add(this.modelFactory.toDestinationModel(destination, needsToBeSyncWithTheNetwork, needsToBePurged));
        }
        // The models keep the input order and all go to saveItems together; an empty input list
        // yields an empty model list.
        return DbQueryHelper.saveItems(getDatabase(), DestinationDatabaseModel.class, (List) destinationDbModels);
    }

    @Override
    public Completable deleteDestination(String destinationId) {
        Intrinsics.checkParameterIsNotNull(destinationId, "destinationId");
        DatabaseDefinition database = getDatabase();
        // checkExpressionValueIsNotNull throws IllegalStateException if the value is null; its
        // string argument is only the error message.
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Matches destinationId exactly; an id with no row deletes nothing.
        ModelQueriable deleteQuery = SQLite.delete().from(DestinationDatabaseModel.class).where(DestinationDatabaseModel_Table.destinationId.eq(destinationId));
        Intrinsics.checkExpressionValueIsNotNull(deleteQuery, "SQLite.delete()\n        …tionId.eq(destinationId))");
        return DbQueryHelper.performQuery(database, deleteQuery);
    }

    @Override
    public Completable deleteAllDestinations() {
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Empties the whole destination table, whatever the purge or sync flags of its rows.
        return DbQueryHelper.deleteTable(database, DestinationDatabaseModel.class);
    }

    @Override
    public Completable deleteDestinationsExcept(Collection<String> idsToKeep) {
        Intrinsics.checkParameterIsNotNull(idsToKeep, "idsToKeep");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Removes every destination whose id is absent from idsToKeep; for example, keeping {A, B}
        // among rows A, B and C deletes only C, and duplicate ids in idsToKeep change nothing.
        ModelQueriable deleteQuery = SQLite.delete().from(DestinationDatabaseModel.class).where(DestinationDatabaseModel_Table.destinationId.notIn(idsToKeep));
        Intrinsics.checkExpressionValueIsNotNull(deleteQuery, "SQLite.delete()\n        …ationId.notIn(idsToKeep))");
        return DbQueryHelper.performQuery(database, deleteQuery);
    }

    @Override
    public Single<List<DestinationDatabaseModel>> getDestinations(boolean excludePurged) {
        From<DestinationDatabaseModel> selectAll = SQLite.select().from(DestinationDatabaseModel.class);
        Intrinsics.checkExpressionValueIsNotNull(selectAll, "SQLite.select().from(Des…atabaseModel::class.java)");
        ModelQueriable query = selectAll;
        // With excludePurged false, rows flagged for purge are returned too; true adds WHERE
        // needsToBePurged = false.
        if (excludePurged) {
            ModelQueriable selectAll2 = selectAll.where(DestinationDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(false)));
            Intrinsics.checkExpressionValueIsNotNull(selectAll2, "selectAll.where(Destinat…eedsToBePurged.eq(false))");
            query = selectAll2;
        }
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        return DbQueryHelper.queryList(database, query);
    }

    @Override
    public Single<List<DestinationDatabaseModel>> getFavoriteDestinations() {
        // A row needs all three conditions: isFavorite, perseusFavoritesCapacityExceeded and not
        // flagged for purge. A favorite whose capacity flag is false is left out.
        ModelQueriable selectQuery = SQLite.select().from(DestinationDatabaseModel.class).where(DestinationDatabaseModel_Table.isFavorite.eq(Boolean.valueOf(true))).and(DestinationDatabaseModel_Table.perseusFavoritesCapacityExceeded.eq(Boolean.valueOf(true))).and(DestinationDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(false)));
        Intrinsics.checkExpressionValueIsNotNull(selectQuery, "SQLite.select()\n        …eedsToBePurged.eq(false))");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        return DbQueryHelper.queryList(database, selectQuery);
    }

    @Override
    public Single<List<DestinationDatabaseModel>> getDestinationsToPurge() {
        // Selects on the purge flag alone, so a row still flagged for sync is returned as well.
        ModelQueriable selectQuery = SQLite.select().from(DestinationDatabaseModel.class).where(DestinationDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(true)));
        Intrinsics.checkExpressionValueIsNotNull(selectQuery, "SQLite.select()\n        …needsToBePurged.eq(true))");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        return DbQueryHelper.queryList(database, selectQuery);
    }

    @Override
    public Single<List<DestinationDatabaseModel>> getDestinationsToSync() {
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Selects on the sync flag alone, so rows already flagged for purge can still appear.
        ModelQueriable selectQuery = SQLite.select().from(DestinationDatabaseModel.class).where(DestinationDatabaseModel_Table.needsToBeSyncWithTheNetwork.eq(Boolean.valueOf(true)));
        Intrinsics.checkExpressionValueIsNotNull(selectQuery, "SQLite.select()\n        …cWithTheNetwork.eq(true))");
        return DbQueryHelper.queryList(database, selectQuery);
    }

    @Override
    public Completable saveTrips(List<Trip> trips, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork) {
        Intrinsics.checkParameterIsNotNull(trips, "trips");
        Iterable<Trip> tripItems = (Iterable) trips;
        // Pre-sized like the destination list, with one TripDatabaseModel per trip in input order.
        Collection tripDbModels = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tripItems, 10));
        for (Trip trip : tripItems) {
            tripDbModels.add(this.modelFactory.toTripModel(trip, needsToBeSyncWithTheNetwork, needsToBePurged));
        }
        return DbQueryHelper.saveItems(getDatabase(), TripDatabaseModel.class, (List) tripDbModels);
    }

    @Override
    public Completable deleteTrip(String tripId) {
        Intrinsics.checkParameterIsNotNull(tripId, "tripId");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Matches tripId exactly; an unknown id deletes nothing.
        ModelQueriable deleteQuery = SQLite.delete().from(TripDatabaseModel.class).where(TripDatabaseModel_Table.tripId.eq(tripId));
        Intrinsics.checkExpressionValueIsNotNull(deleteQuery, "SQLite.delete()\n        …_Table.tripId.eq(tripId))");
        return DbQueryHelper.performQuery(database, deleteQuery);
    }

    @Override
    public Completable deleteAllTrips() {
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Empties the whole trip table without looking at any flags.
        return DbQueryHelper.deleteTable(database, TripDatabaseModel.class);
    }

    @Override
    public Completable deleteTripsExcept(Collection<String> idsToKeep) {
        Intrinsics.checkParameterIsNotNull(idsToKeep, "idsToKeep");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Deletes every trip whose id is not in idsToKeep; for example, keeping {T1} among T1 and
        // T2 removes only T2.
        ModelQueriable deleteQuery = SQLite.delete().from(TripDatabaseModel.class).where(TripDatabaseModel_Table.tripId.notIn(idsToKeep));
        Intrinsics.checkExpressionValueIsNotNull(deleteQuery, "SQLite.delete()\n        ….tripId.notIn(idsToKeep))");
        return DbQueryHelper.performQuery(database, deleteQuery);
    }

    // Deletes every trip whose intermediate stops or final destination include one of the given destinations.
    @Override
    public Completable deleteTripsForDestinations(final List<String> destinationIds) {
        Intrinsics.checkParameterIsNotNull(destinationIds, "destinationIds");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Loads every trip row with no purge filter, so the destination match is done in memory
        // rather than in SQL.
        ModelQueriable selectTrips = SQLite.select().from(TripDatabaseModel.class);
        Intrinsics.checkExpressionValueIsNotNull(selectTrips, "SQLite.select().from(Tri…atabaseModel::class.java)");
        // flatMapCompletable runs the matcher once the trip list is emitted and completes when the
        // returned delete completes; if the load fails, the Completable fails and nothing is
        // deleted.
        Completable it = DbQueryHelper.queryList(database, selectTrips).flatMapCompletable(new Function() {
            @Override
            public Object apply(Object rows) {
                // Bridges the untyped RxJava Function to the typed matcher below.
                return deleteMatchingTrips((List) rows);
            }

            public final Completable deleteMatchingTrips(List<? extends TripDatabaseModel> allTripRows) {
                Intrinsics.checkParameterIsNotNull(allTripRows, "allTripRows");
                Collection<TripDatabaseModel> matchingTrips = new ArrayList<>();
                for (TripDatabaseModel tripRow : allTripRows) {
                    // Each entry is a join row, so it is resolved to its stop destination before
                    // the id is read.
                    List<TripIntermediateStopDatabaseModel> intermediateStops = tripRow.intermediateStops;
                    Intrinsics.checkExpressionValueIsNotNull(intermediateStops, "tripRow.intermediateStops");
                    Collection<String> stopIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intermediateStops, 10));
                    for (TripIntermediateStopDatabaseModel joinTableRow : intermediateStops) {
                        Intrinsics.checkExpressionValueIsNotNull(joinTableRow, "joinTableRow");
                        DestinationDatabaseModel intermediateStop = joinTableRow.getIntermediateStop();
                        Intrinsics.checkExpressionValueIsNotNull(intermediateStop, "joinTableRow.intermediateStop");
                        stopIds.add(intermediateStop.getDestinationId());
                    }
                    List<String> stopIdList = (List<String>) stopIds;
                    Intrinsics.checkExpressionValueIsNotNull(tripRow, "tripRow");
                    DestinationDatabaseModel finalDestination = tripRow.getFinalDestination();
                    Intrinsics.checkExpressionValueIsNotNull(finalDestination, "tripRow.finalDestination");
                    String destinationId = finalDestination.getDestinationId();
                    // The ids of the stops plus the final destination are intersected with
                    // destinationIds. For example, with destinationIds [C], a trip with stops A
                    // and B and final C gives {A,B,C}∩{C} = {C}, so it matches; a trip with no
                    // stops and final D gives an empty set and is skipped.
                    if (!CollectionsKt.intersect(CollectionsKt.plus(stopIdList, destinationId), destinationIds).isEmpty()) {
                        matchingTrips.add(tripRow);
                    }
                }
                // Only the ids of matched trips are kept, because the delete below selects by
                // tripId.
                Collection tripsToDeleteIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingTrips, 10));
                for (TripDatabaseModel tripRow : matchingTrips) {
                    Intrinsics.checkExpressionValueIsNotNull(tripRow, "tripRow");
                    tripsToDeleteIds.add(tripRow.getTripId());
                }
                // Calls the enclosing data source's getDatabase(), so it uses the same lazily
                // cached definition as the outer local of that name.
                DatabaseDefinition database = getDatabase();
                Intrinsics.checkExpressionValueIsNotNull(database, "database");
                // One statement removes all matched trips by id; in the example above, only the
                // trip ending at C is deleted.
                ModelQueriable deleteQuery = SQLite.delete().from(TripDatabaseModel.class).where(TripDatabaseModel_Table.tripId.in((Collection) tripsToDeleteIds));
                Intrinsics.checkExpressionValueIsNotNull(deleteQuery, "SQLite.delete()\n        …d.`in`(tripsToDeleteIds))");
                return DbQueryHelper.performQuery(database, deleteQuery);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(it, "database.queryList(SQLit…          )\n            }");
        return it;
    }

    @Override
    public Completable purgeTrips(List<String> tripsToBePurgedIds) {
        Intrinsics.checkParameterIsNotNull(tripsToBePurgedIds, "tripsToBePurgedIds");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Sets only the purge flag on the listed trips and leaves the sync flag unchanged; the
        // rows stay, and getTrips(true) hides them. Ids with no row are ignored.
        ModelQueriable updateQuery = SQLite.update(TripDatabaseModel.class).set(TripDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(true))).where(TripDatabaseModel_Table.tripId.in((Collection) tripsToBePurgedIds));
        Intrinsics.checkExpressionValueIsNotNull(updateQuery, "SQLite.update(TripDataba…`in`(tripsToBePurgedIds))");
        return DbQueryHelper.performQuery(database, updateQuery);
    }

    @Override
    public Completable markTripsForPurgeExcept(String excludedTripId) {
        Intrinsics.checkParameterIsNotNull(excludedTripId, "excludedTripId");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Flags every trip with status "Active" or "Pending", except excludedTripId, for purge and
        // clears its sync flag, so getTripsToSync no longer returns it. For example, with T1
        // Active, T2 Pending, T3 in another status and T1 excluded, only T2 changes.
        ModelQueriable updateQuery = SQLite.update(TripDatabaseModel.class).set(TripDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(true)), TripDatabaseModel_Table.needsToBeSyncWithTheNetwork.eq(Boolean.valueOf(false))).where(TripDatabaseModel_Table.status.in("Active", "Pending")).and(TripDatabaseModel_Table.tripId.notEq(excludedTripId));
        Intrinsics.checkExpressionValueIsNotNull(updateQuery, "SQLite.update(TripDataba…Id.notEq(excludedTripId))");
        return DbQueryHelper.performQuery(database, updateQuery);
    }

    @Override
    public Single<List<TripDatabaseModel>> getTrips(boolean excludePurged) {
        From<TripDatabaseModel> selectAll = SQLite.select().from(TripDatabaseModel.class);
        Intrinsics.checkExpressionValueIsNotNull(selectAll, "SQLite.select().from(Tri…atabaseModel::class.java)");
        ModelQueriable query = selectAll;
        // Same filter as getDestinations: false returns purged rows too, and true adds
        // needsToBePurged = false.
        if (excludePurged) {
            ModelQueriable selectAll2 = selectAll.where(TripDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(false)));
            Intrinsics.checkExpressionValueIsNotNull(selectAll2, "selectAll.where(TripData…eedsToBePurged.eq(false))");
            query = selectAll2;
        }
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        return DbQueryHelper.queryList(database, query);
    }

    @Override
    public Single<List<TripDatabaseModel>> getTripsToPurge() {
        // Rows flagged for purge, whatever their sync flag.
        ModelQueriable selectQuery = SQLite.select().from(TripDatabaseModel.class).where(TripDatabaseModel_Table.needsToBePurged.eq(Boolean.valueOf(true)));
        Intrinsics.checkExpressionValueIsNotNull(selectQuery, "SQLite.select()\n        …needsToBePurged.eq(true))");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        return DbQueryHelper.queryList(database, selectQuery);
    }

    @Override
    public Single<List<TripDatabaseModel>> getTripsToSync() {
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // Rows still flagged for network sync; purged rows can still appear here.
        ModelQueriable selectQuery = SQLite.select().from(TripDatabaseModel.class).where(TripDatabaseModel_Table.needsToBeSyncWithTheNetwork.eq(Boolean.valueOf(true)));
        Intrinsics.checkExpressionValueIsNotNull(selectQuery, "SQLite.select()\n        …cWithTheNetwork.eq(true))");
        return DbQueryHelper.queryList(database, selectQuery);
    }

    private DatabaseDefinition getDatabase() {
        // Reading the value runs the FlowManager lookup only the first time. The cast is needed
        // because the field holds a raw Lazy.
        return (DatabaseDefinition) this.databaseLazy$delegate.getValue();
    }
}
