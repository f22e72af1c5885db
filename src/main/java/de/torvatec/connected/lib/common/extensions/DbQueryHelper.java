/*
 * Wraps DBFlow database work in RxJava types, always through the database's writable handle. Each
 * operation is first built as a lazy Single or Completable that touches the database only when
 * subscribed. The Async variants pass those Completables to runAsync and return at once. runAsync
 * subscribes them on RxJava's single scheduler and handles errors by logging them. deleteRowsWhere
 * is the one operation that does its work directly.
 */
package de.torvatec.connected.lib.common.extensions;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs queries, saves and deletes of the app's database. The Completable and Single methods run
 * when subscribed; the Async methods run one after another, in the order given, on one background
 * thread (as DBFlow's transaction queue does) and only log a failure; deleteRowsWhere runs on the
 * calling thread.
 */
public final class DbQueryHelper {

    /**
     * The logger has the shared name "app" rather than this class's name.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Only static members; no instances.
     */
    private DbQueryHelper() {
    }

    /** The rows the query selects. */
    public static <T> Single<List<T>> queryList(final DatabaseDefinition database, final ModelQueriable<T> query) {
        return Single.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                // Runs on whatever thread subscribes, or the one chosen with subscribeOn by the
                // caller; the writable handle also serves reads.
                return query.queryList(database.getWritableDatabase());
            }
        });
    }

    /** Executes an update or delete query. */
    public static Completable performQuery(final DatabaseDefinition database, final Queriable query) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Any exception from the query becomes the Completable's onError.
                query.execute(database.getWritableDatabase());
            }
        });
    }

    public static void performQueryAsync(DatabaseDefinition database, Queriable query) {
        runAsync(performQuery(database, query), "query");
    }

    /** Saves (inserts or updates) all items in one transaction. */
    public static <T> Completable saveItems(final DatabaseDefinition database, final Class<T> table,
                                            final Collection<T> items) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // executeTransaction commits only when execute returns normally. An exception
                // inside it rolls back the whole batch instead of leaving part of it saved, and
                // then reaches the Completable as onError.
                database.executeTransaction(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper wrapper) {
                        // saveAll on the model adapter inserts each item that is not yet stored
                        // and updates each one that is.
                        FlowManager.getModelAdapter(table).saveAll(items, wrapper);
                    }
                });
            }
        });
    }

    public static <T> void saveItemsAsync(DatabaseDefinition database, Class<T> table, Collection<T> items) {
        // The label appears only in the failure log, e.g. "Database save of Vehicle failed".
        runAsync(saveItems(database, table, items), "save of " + table.getSimpleName());
    }

    /**
     * Behaves exactly as saveItemsAsync: it returns before anything is saved.
     */
    public static <T> void saveAll(DatabaseDefinition database, Class<T> table, Collection<T> items) {
        saveItemsAsync(database, table, items);
    }

    public static <T> void saveItemAsync(DatabaseDefinition database, Class<T> table, T item) {
        // The one item goes in a one-element list so it takes the same transactional path as a
        // batch.
        saveItemsAsync(database, table, java.util.Collections.singletonList(item));
    }

    /** Deletes every row of the table. */
    public static <T> Completable deleteTable(final DatabaseDefinition database, final Class<T> table) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                // With no where clause, every row of the table goes.
                SQLite.delete(table).execute(database.getWritableDatabase());
            }
        });
    }

    public static <T> void deleteTableAsync(DatabaseDefinition database, Class<T> table) {
        runAsync(deleteTable(database, table), "delete of " + table.getSimpleName());
    }

    /** Deletes the rows that meet all conditions, before returning. */
    public static <T> void deleteRowsWhere(DatabaseDefinition database, Class<T> table, SQLOperator[] conditions) {
        // Runs synchronously, so exceptions reach the caller directly, unlike the Async methods.
        SQLite.delete(table).where(conditions).execute(database.getWritableDatabase());
    }

    /**
     * Schedulers.single() is one thread shared by all its users in the process, so these jobs run
     * one at a time in subscription order and also wait behind other work on it. The returned
     * Disposable is dropped, so a started job cannot be cancelled.
     */
    private static void runAsync(Completable work, final String what) {
        // Success needs no action.
        work.subscribeOn(Schedulers.single()).subscribe(new Action() {
            @Override
            public void run() {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Without this error consumer, RxJava would pass the failure to its global error
                // handler as an unhandled error; here it is only logged, and the caller never
                // learns of it.
                logger.error("Database " + what + " failed", throwable);
            }
        });
    }
}
