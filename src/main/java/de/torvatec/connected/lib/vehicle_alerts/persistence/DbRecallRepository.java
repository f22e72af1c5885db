/*
 * Caches recalls in the DBFlow database, keyed by the vin string. getRecalls selects the rows
 * whose VIN column matches, then maps each row back to a Recall that carries the requested vin.
 * putRecalls replaces a vin's rows: it deletes them, then saves the converted new collection. Both
 * methods reach the database through a lazy property that calls DatabaseProvider on first use and
 * reuses the result afterwards.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DbRecallRepository implements RecallCache {

    /**
     * Resolved on the first getDatabase call rather than at construction, so creating the
     * repository does not touch DBFlow; the default Kotlin lazy mode synchronises that first
     * resolution.
     */
    private final kotlin.Lazy database = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) DatabaseProvider.INSTANCE);

    @Override
    public Single<List<Recall>> getRecalls(String vin) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vin, "vin");

        DatabaseDefinition database = getDatabase();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(database, "database");

        // Selects all columns (the empty property array) of RecallDbModel rows whose VIN property
        // equals the argument.
        Where query = SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                .from(RecallDbModel.class)
                .where((com.raizlabs.android.dbflow.sql.language.SQLOperator) ((com.raizlabs.android.dbflow.sql.language.property.Property) RecallDbModelAdapter.VIN).eq((Object) vin));

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(query, "SQLite.select()\n        …bModel_Table.vin.eq(vin))");
        // The list from the query helper is converted in the Single's map step; the vin captured
        // from the method argument, not any value stored in the row, goes into every Recall.
        Single single = DbQueryHelper.queryList(database, query).map((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public List apply(Object value) {
                return toRecalls((List) value);
            }

            // Keeps the order of the query results and adds only non-null conversions to a fresh
            // list.
            public final List toRecalls(List results) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(results, "results");
                Iterable iterable = (Iterable) results;
                Collection collection = (Collection) new ArrayList();
                for (RecallDbModel model : (Iterable<RecallDbModel>) iterable) {
                    DbRecallRepository repo = DbRecallRepository.this;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(model, "it");
                    Recall recall = DbRecallRepository.recallFor(repo, model, vin);
                    if (recall != null) {
                        collection.add(recall);
                    }
                }
                return (List) collection;
            }
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "database\n            .qu…ll { it.toRecall(vin) } }");
        return single;
    }

    @Override
    public void putRecalls(String vin, Collection<Recall> recalls) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vin, "vin");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recalls, "recalls");

        DatabaseDefinition database = getDatabase();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(database, "database");

        // Matches every stored recall for this vin, whatever its id or campaign.
        Operator<String> condition = (Operator<String>) ((com.raizlabs.android.dbflow.sql.language.property.Property) RecallDbModelAdapter.VIN).eq((Object) vin);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(condition, "RecallDbModel_Table.vin.eq(vin)");
        Class<RecallDbModel> modelClass = RecallDbModel.class;
        com.raizlabs.android.dbflow.sql.language.SQLOperator[] conditions = {(com.raizlabs.android.dbflow.sql.language.SQLOperator) condition};

        // The delete is issued before the save, because the new rows carry the same vin and would
        // otherwise be matched by this condition and removed again.
        DbQueryHelper.deleteRowsWhere(database, modelClass, conditions);

        // Reads the same lazy value again, so db is the same DatabaseDefinition instance as
        // database above.
        DatabaseDefinition db = getDatabase();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(db, "database");

        Iterable<Recall> iterable = (Iterable) recalls;
        // collectionSizeOrDefault uses the size of any Collection and falls back to 10 otherwise,
        // so 3 recalls give an ArrayList with capacity 3.
        Collection collection = (Collection) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Recall recall : iterable) {
            collection.add(toDbModel(recall, vin));
        }
        DbQueryHelper.saveItems(db, RecallDbModel.class, (Collection) (List) collection);

    }

    /**
     * Forces the lazy delegate: the first call runs DatabaseProvider, and later calls return the
     * cached definition.
     */
    private final DatabaseDefinition getDatabase() {
        return (DatabaseDefinition) database.getValue();
    }

    /**
     * Field-by-field copy into the row model with the vin argument first; the thank-you message is
     * stored as given.
     */
    private final RecallDbModel toDbModel(Recall recall, String vin) {
        return new RecallDbModel(vin,
                recall.getId(),
                recall.getCampaignId(),
                recall.getVersion(),
                recall.getTitle(),
                recall.getDescription(),
                recall.getHotlineNumber(),
                recall.getThankYouMessage());
    }

    /**
     * Inverse of toDbModel, except that a thank-you message rejected by StringUtils.isNotEmpty
     * comes back as null, and the vin comes from the caller and is placed last.
     */
    private final Recall toRecall(RecallDbModel model, String vin) {
        return new Recall(model.getId(),
                model.getCampaignId(),
                model.getVersion(),
                model.getTitle(),
                model.getDescription(),
                model.getHotlineNumber(),
                StringUtils.isNotEmpty(model.getThankYouMessage()) ? model.getThankYouMessage() : null,
                vin);

    }

    // Property metadata for the lazily created database.
    static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1((PropertyReference1Impl) new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DbRecallRepository.class), "database", "getDatabase()Lcom/raizlabs/android/dbflow/config/DatabaseDefinition;"))};

    // Static accessor used by the mapping function in getRecalls.
    public static final Recall recallFor(DbRecallRepository receiver, RecallDbModel model, String vin) {
        // Returns a new Recall on every call, because toRecall constructs one unconditionally.
        return receiver.toRecall(model, vin);
    }
}
