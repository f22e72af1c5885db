package de.torvatec.connected.lib.vehicle_alerts.persistence;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.f.a.o;
import com.raizlabs.android.dbflow.f.a.s;
import com.raizlabs.android.dbflow.f.a.w;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.common.extensions.StringUtils;

import e.g.b.p;
import e.g.b.r;

import io.a.y;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Local recall cache backed by DBFlow, keyed by VIN; each VIN's rows are replaced as a whole on
 * write.
 */
public final class DbRecallRepository implements RecallCache {

    /**
     * Resolved lazily on first use through DatabaseProvider, so no database lookup happens when
     * the repository is constructed.
     */
    private final e.e_2 database = e.f_2.a((e.g.a.a_2) DatabaseProvider.INSTANCE);

    @Override
    public y<List<Recall>> getRecalls(String vin) {
        e.g.b.j.b(vin, "vin");

        DatabaseDefinition database = getDatabase();
        e.g.b.j.a(database, "database");

        // Selects every stored recall row whose VIN column equals the given VIN; an unknown VIN
        // yields an empty list, not an error.
        w query = s.a(new com.raizlabs.android.dbflow.f.a.a.a_2[0])
                .a(DbRecallModel.class)
                .a((com.raizlabs.android.dbflow.f.a.r) ((com.raizlabs.android.dbflow.f.a.a.b_2) RecallDbModelAdapter.VIN).a((Object) vin));

        e.g.b.j.a(query, "SQLite.select()\n        …bModel_Table.vin.eq(vin))");
        // Maps rows to Recall objects after the query emits; rows whose mapping returns null are
        // dropped rather than failing the whole list.
        y single = DbQueryHelper.queryList(database, query).f((io.a.d.g_2) new io.a.d.g_2() {
            @Override
            public List apply(Object value) {
                return toRecalls((List) value);
            }

            public final List toRecalls(List results) {
                e.g.b.j.b(results, "results");
                Iterable iterable = (Iterable) results;
                Collection collection = (Collection) new ArrayList();
                for (DbRecallModel model : (Iterable<DbRecallModel>) iterable) {
                    DbRecallRepository repo = DbRecallRepository.this;
                    e.g.b.j.a(model, "it");
                    Recall recall = DbRecallRepository.recallFor(repo, model, vin);
                    if (recall != null) {
                        collection.add(recall);
                    }
                }
                return (List) collection;
            }
        });
        e.g.b.j.a(single, "database\n            .qu…ll { it.toRecall(vin) } }");
        return single;
    }

    @Override
    public void putRecalls(String vin, Collection<Recall> recalls) {

        e.g.b.j.b(vin, "vin");
        e.g.b.j.b(recalls, "recalls");

        DatabaseDefinition database = getDatabase();
        e.g.b.j.a(database, "database");

        o<String> condition = (o<String>) ((com.raizlabs.android.dbflow.f.a.a.b_2) RecallDbModelAdapter.VIN).a((Object) vin);
        e.g.b.j.a(condition, "RecallDbModel_Table.vin.eq(vin)");
        Class<DbRecallModel> modelClass = DbRecallModel.class;
        com.raizlabs.android.dbflow.f.a.r[] conditions = {(com.raizlabs.android.dbflow.f.a.r) condition};

        // Delete runs before the save so that recalls absent from the new collection disappear; an
        // empty collection therefore clears the VIN's cache entirely.
        DbQueryHelper.deleteRowsWhere(database, modelClass, conditions);

        DatabaseDefinition db = getDatabase();
        e.g.b.j.a(db, "database");

        Iterable<Recall> iterable = (Iterable) recalls;
        // Presized from the input, using 10 as the guess when the iterable's size is not known.
        Collection collection = (Collection) new ArrayList(e.a.l.a(iterable, 10));
        for (Recall recall : iterable) {
            collection.add(toDbModel(recall, vin));
        }
        // Every saved row carries the VIN passed here, not one from the Recall, so later reads for
        // this VIN find them.
        DbQueryHelper.saveItems(db, DbRecallModel.class, (Collection) (List) collection);

    }

    private final DatabaseDefinition getDatabase() {
        return (DatabaseDefinition) database.a();
    }

    private final DbRecallModel toDbModel(Recall recall, String vin) {
        return new DbRecallModel(vin,
                recall.getId(),
                recall.getCampaignId(),
                recall.getVersion(),
                recall.getTitle(),
                recall.getDescription(),
                recall.getHotlineNumber(),
                recall.getThankYouMessage());
    }

    /**
     * The VIN stored on the row is ignored; the caller's VIN is attached instead.
     */
    private final Recall toRecall(DbRecallModel model, String vin) {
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
    static final e.j.h_2[] delegatedProperties = new e.j.h_2[]{(e.j.h_2) r.a((p) new p(r.a(DbRecallRepository.class), "database", "getDatabase()Lcom/raizlabs/android/dbflow/config/DatabaseDefinition;"))};

    // Static accessor used by the mapping function in getRecalls.
    public static final Recall recallFor(DbRecallRepository receiver, DbRecallModel model, String vin) {
        return receiver.toRecall(model, vin);
    }
}
