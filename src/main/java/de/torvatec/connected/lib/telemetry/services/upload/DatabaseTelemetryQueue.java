/*
 * Stores telemetry events as JSON rows through DBFlow, each with the time from DateProvider at
 * which it was added. Every operation is wrapped in a Completable or Single, so the database work
 * runs only when subscribed, on the subscriber's thread. Rows are identified by their JSON text:
 * removeEnvelope re-serializes the sent events and deletes rows with equal text, while purge goes
 * by the stored time. Each operation reads the whole table through rows().
 */
package de.torvatec.connected.lib.telemetry.services.upload;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.database.tables.DbTelemetryEventTable;
import de.torvatec.connected.lib.telemetry.event.EventBatch;
import de.torvatec.connected.lib.telemetry.event.TelemetryEvent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Telemetry queue in the app's database: one row a event, holding the event as JSON and the time
 * it was queued.
 */
public final class DatabaseTelemetryQueue implements TelemetryEventQueue {

    /**
     * Events not uploaded within a week are dropped by purge().
     */
    private static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private final DateProvider dateProvider;
    private final Gson gson;

    public DatabaseTelemetryQueue(DateProvider dateProvider, Gson gson) {
        this.dateProvider = dateProvider;
        this.gson = gson;
    }

    @Override
    public Completable add(final TelemetryEvent event) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // The stored time is getNow() at insertion, and purge measures age from it.
                adapter().insert(new DbTelemetryEventTable(0, gson.toJson(event), dateProvider.getNow()));
            }
        });
    }

    @Override
    public Single<List<TelemetryEvent>> pending() {
        return Single.fromCallable(new Callable<List<TelemetryEvent>>() {
            @Override
            public List<TelemetryEvent> call() {
                List<TelemetryEvent> events = new ArrayList<>();
                // Each row's JSON is parsed back with the same Gson instance used for writing.
                for (DbTelemetryEventTable row : rows()) {
                    events.add(gson.fromJson(row.getSerializedEvent(), TelemetryEvent.class));
                }
                return events;
            }
        });
    }

    @Override
    public Completable removeEnvelope(final EventBatch envelope) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                Set<String> sent = new HashSet<>();
                if (envelope.events != null) {
                    for (TelemetryEvent event : envelope.events) {
                        // Matching relies on Gson writing an equal event to the same text as when
                        // it was added. Because the set holds text, two identical queued rows are
                        // both removed even if the envelope held one copy. A null event list
                        // removes nothing.
                        sent.add(gson.toJson(event));
                    }
                }
                List<DbTelemetryEventTable> remove = new ArrayList<>();
                for (DbTelemetryEventTable row : rows()) {
                    if (sent.contains(row.getSerializedEvent())) {
                        remove.add(row);
                    }
                }
                adapter().deleteAll(remove);
            }
        });
    }

    @Override
    public Completable purge() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // MAX_AGE_MILLIS works out to 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, and the
                // cutoff is whatever minusMillis returns for it.
                Date oldest = dateProvider.minusMillis(MAX_AGE_MILLIS);
                List<DbTelemetryEventTable> remove = new ArrayList<>();
                for (DbTelemetryEventTable row : rows()) {
                    // Rows without a timestamp are dropped too; before() is strict, so a row
                    // exactly at the cutoff stays.
                    if (row.getTimestamp() == null || row.getTimestamp().before(oldest)) {
                        remove.add(row);
                    }
                }
                adapter().deleteAll(remove);
            }
        });
    }

    /**
     * Loads every row of the table into memory on each call.
     */
    private static List<DbTelemetryEventTable> rows() {
        return SQLite.select().from(DbTelemetryEventTable.class).queryList();
    }

    private static ModelAdapter<DbTelemetryEventTable> adapter() {
        return FlowManager.getModelAdapter(DbTelemetryEventTable.class);
    }
}
