/*
 * Stores and reads remote history items through DBFlow, converting between RemoteHistoryItem
 * objects and RemoteHistoryDatabaseModel rows. Writes map each item to a row tagged with the given
 * VIN and save the rows together. Reads build a select query, wrap it in an RxJava Single through
 * DbQueryHelper.queryList and map the result either into a VIN-keyed map or into a single item.
 * The database definition is resolved lazily on first use and reused by every later call. The
 * execution status is stored as its enum name, so whatever persistHistory writes must stay
 * readable by toHistoryItem.
 */
package de.torvatec.connected.lib.remote_history.repository;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.database.tables.RemoteHistoryDatabaseModel;
import de.torvatec.connected.lib.database.tables.RemoteHistoryDatabaseModel_Table;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RemoteHistoryRepositoryImpl implements RemoteHistoryRepository {
    // Reflection data for the lazily resolved "database" property
    static final KProperty[] propertyDelegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RemoteHistoryRepositoryImpl.class), "database", "getDatabase()Lcom/raizlabs/android/dbflow/config/DatabaseDefinition;"))};
    /**
     * A Kotlin lazy in the default synchronized mode: DatabaseProvider runs once, on the first
     * getDatabase call, and its result is cached for the life of this repository.
     */
    private final Lazy database$delegate = LazyKt.lazy(DatabaseProvider.INSTANCE);
    private final Session2 eventsProvider;

    public RemoteHistoryRepositoryImpl(Session2 eventsProvider) {
        Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
        this.eventsProvider = eventsProvider;
    }

    @Override
    public Single<Map<String, List<RemoteHistoryItem>>> observeHistoryGroupedByVin() {
        // Selects every history row regardless of VIN; grouping happens afterwards in memory.
        From from = SQLite.select(new IProperty[0]).from(RemoteHistoryDatabaseModel.class);
        Intrinsics.checkExpressionValueIsNotNull(from, "SQLite.select().from(Rem…atabaseModel::class.java)");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        // groupByVin turns the query's row list into a map, and an empty table yields an empty
        // map.
        Single<Map<String, List<RemoteHistoryItem>>> result = DbQueryHelper.queryList(database, from).map(new Function() {
            @Override
            public Object apply(Object o) {
                return toVinMap((List) o);
            }

            public final Map toVinMap(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return groupByVin(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "database.queryList(selec… { it.toHistoryVinMap() }");
        return result;
    }

    @Override
    public Single<RemoteHistoryItem> observeHistoryItem(String eventId) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        Where where = SQLite.select(new IProperty[0]).from(RemoteHistoryDatabaseModel.class).where(new SQLOperator[]{(SQLOperator) ((Property) RemoteHistoryDatabaseModel_Table.eventId).eq((Object) eventId)});
        Intrinsics.checkExpressionValueIsNotNull(where, "SQLite.select().from(Rem…able.eventId.eq(eventId))");
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        Single<RemoteHistoryItem> result = DbQueryHelper.queryList(database, where).map(new Function() {
            @Override
            public Object apply(Object o) {
                return toFirstItem((List) o);
            }

            public final RemoteHistoryItem toFirstItem(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // first() throws NoSuchElementException when no row has this event id, which
                // RxJava's map delivers to the subscriber as an error rather than an item; when
                // several rows match, only the first returned is used.
                Object first = CollectionsKt.first(it);
                Intrinsics.checkExpressionValueIsNotNull(first, "it.first()");
                return toHistoryItem((RemoteHistoryDatabaseModel) first);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "database.queryList(itemQ…first().toHistoryItem() }");
        return result;
    }

    @Override
    public void saveHistory(List<RemoteHistoryItem> newHistory, String vin) {
        Intrinsics.checkParameterIsNotNull(newHistory, "newHistory");
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        persistHistory(newHistory, vin);
    }

    /**
     * Builds one database row per item with the shared VIN, then saves the whole list in a single
     * saveAll call; an empty list still reaches saveAll, with no rows.
     */
    private final void persistHistory(List<RemoteHistoryItem> list, String vin) {
        Iterable<RemoteHistoryItem> iterable = list;
        // Presizes the list to the input's size when it is a collection, and to 10 otherwise.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RemoteHistoryItem databaseModel : iterable) {
            arrayList.add(toDatabaseModel(databaseModel, vin));
        }
        arrayList = (List) arrayList;
        DatabaseDefinition database = getDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "database");
        DbQueryHelper.saveAll(database, RemoteHistoryDatabaseModel.class, arrayList);
    }

    /**
     * Works in two passes: the first buckets rows by VIN in first-seen order using a
     * LinkedHashMap, and the second converts each bucket to RemoteHistoryItem objects while
     * keeping that order. Rows with VINs A, B, A give {A: [row1, row3], B: [row2]}.
     */
    private final Map<String, List<RemoteHistoryItem>> groupByVin(List<RemoteHistoryDatabaseModel> list) {
        Iterable<RemoteHistoryDatabaseModel> iterable = list;
        Map linkedHashMap = new LinkedHashMap();
        for (Object next : iterable) {
            String vin = ((RemoteHistoryDatabaseModel) next).getVin();
            Object obj = linkedHashMap.get(vin);
            // The first row for a VIN creates its list and later rows append to it; a null VIN
            // becomes its own key.
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(vin, obj);
            }
            ((List) obj).add(next);
        }
        // mapCapacity sizes the output map to hold as many entries as the grouped map without
        // rehashing.
        Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            Iterable<RemoteHistoryDatabaseModel> iterable2 = (Iterable) entry.getValue();
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (RemoteHistoryDatabaseModel historyItem : iterable2) {
                arrayList.add(toHistoryItem(historyItem));
            }
            linkedHashMap2.put(key, (List) arrayList);
        }
        return linkedHashMap2;
    }

    private final RemoteHistoryDatabaseModel toDatabaseModel(RemoteHistoryItem remoteHistoryItem, String vin) {
        // 31 marks all five constructor arguments as defaulted
        RemoteHistoryDatabaseModel remoteHistoryDatabaseModel = new RemoteHistoryDatabaseModel(null, null, null, null, null, 31, null);
        // Stores the status as its enum constant name so toHistoryItem can restore it with
        // valueOf; the status is non-null because RemoteHistoryItem's constructor requires it.
        remoteHistoryDatabaseModel.setStatus(remoteHistoryItem.getStatus().name());
        remoteHistoryDatabaseModel.setServiceType(remoteHistoryItem.getServiceType());
        remoteHistoryDatabaseModel.setEventId(remoteHistoryItem.getEventId());
        remoteHistoryDatabaseModel.setInitiatedAt(remoteHistoryItem.getInitiatedAt());
        remoteHistoryDatabaseModel.setVin(vin);
        return remoteHistoryDatabaseModel;
    }

    private final RemoteHistoryItem toHistoryItem(RemoteHistoryDatabaseModel remoteHistoryDatabaseModel) {
        // valueOf throws IllegalArgumentException if the stored text is not a
        // RemoteExecutionStatus constant name, which fails the surrounding Single.
        return new RemoteHistoryItem(remoteHistoryDatabaseModel.getEventId(), remoteHistoryDatabaseModel.getInitiatedAt(), remoteHistoryDatabaseModel.getServiceType(), RemoteExecutionStatus.valueOf(remoteHistoryDatabaseModel.getStatus()));
    }

    /**
     * Every query and save goes through this accessor, so all of them use the same database
     * definition.
     */
    private final DatabaseDefinition getDatabase() {
        Lazy lazy = this.database$delegate;
        KProperty property = propertyDelegates[0];
        return (DatabaseDefinition) lazy.getValue();
    }
}
