/*
 * Persists card template content rows through DBFlow and turns every write into a change signal
 * that readers react to. Each mutating method issues its database work through DbQueryHelper and
 * then pushes a Unit into one shared PublishRelay. The observeAll stream listens to that relay and
 * re-runs the select-all query for each signal. The database handle and both queries are built
 * lazily on first use. Rows marked pending delete stay in the table and are read separately
 * through a one-shot Single.
 */
package de.torvatec.connected.lib.content.store;

import com.jakewharton.rxrelay2.PublishRelay;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.database.DatabaseMarker;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable_Table;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Default implementation of the {@link CardTemplateContentStore}.
 */
public final class CardTemplateContentDb implements CardTemplateContentStore {

  /**
   * Kotlin property metadata for the three lazy delegates: index 0 is the database, 1 the
   * select-all query and 2 the pending-delete query, matching the indices the private getters
   * below read.
   */
  static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardTemplateContentDb.class), "db",
      "getDb()Lcom/raizlabs/android/dbflow/config/DatabaseDefinition;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardTemplateContentDb.class), "getAllQuery",
      "getGetAllQuery()Lcom/raizlabs/android/dbflow/sql/language/From;")),
      (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardTemplateContentDb.class), "getPendingDeletesQuery",
      "getGetPendingDeletesQuery()Lcom/raizlabs/android/dbflow/sql/language/Where;"))};

  /**
   * Carries no data; each Unit only tells observeAll subscribers to query again. A PublishRelay
   * emits only to current subscribers and replays nothing, which is why the observeAll stream
   * starts with its own query.
   */
  private final PublishRelay<Unit> contentsRelay = PublishRelay.create();
  private final Lazy db$delegate;
  private final Lazy getAllQuery$delegate;
  private final Lazy getPendingDeletesQuery$delegate;
  /**
   * Built once in the constructor and returned as the same instance on every call, while each
   * subscription runs its own deferred setup.
   */
  private final Observable<List<CardTemplateContentTable>> observeAllProperty;
  private final Single<List<CardTemplateContentTable>> pendingDeletesSingle;

  @Override
  public Observable<List<CardTemplateContentTable>> observeAll() {
    return this.observeAllProperty;
  }

  @Override
  public Single<List<CardTemplateContentTable>> observePendingDeletes() {
    return this.pendingDeletesSingle;
  }

  private final DatabaseDefinition getDatabase() {
    Lazy lazy = this.db$delegate;
    KProperty property = $$delegatedProperties[0];
    return (DatabaseDefinition)lazy.getValue();
  }

  private final From<CardTemplateContentTable> getGetAllQuery() {
    Lazy lazy = this.getAllQuery$delegate;
    KProperty property = $$delegatedProperties[1];
    return (From)lazy.getValue();
  }

  private final Where<CardTemplateContentTable> getGetPendingDeletesQuery() {
    Lazy lazy = this.getPendingDeletesQuery$delegate;
    KProperty property = $$delegatedProperties[2];
    return (Where)lazy.getValue();
  }

  /**
   * Clearing first makes the saved list the whole table instead of merging it with old rows.
   * Because deleteAll already notifies, one replace sends two change signals, each triggering a
   * re-query.
   */
  @Override
  public void replaceAll(List<CardTemplateContentTable> contents) {
    Intrinsics.checkParameterIsNotNull(contents, "contents");
    this.deleteAll();
    DbQueryHelper.saveItemsAsync(this.getDatabase(), CardTemplateContentTable.class, (Collection)contents);
    this.notifyChanged();
  }

  @Override
  public void deleteById(String itemId) {
    Intrinsics.checkParameterIsNotNull(itemId, "itemId");
    DatabaseDefinition database = this.getDatabase();
    // Matches rows whose id column equals itemId; an id with no matching row deletes nothing, yet
    // a change signal is still sent.
    Operator<String> idCondition = (Operator<String>)((Property)CardTemplateContentTable_Table.id).eq((Object)itemId);
    Intrinsics.checkExpressionValueIsNotNull(idCondition, "CardTemplateContentTable_Table.id.eq(itemId)");
    DbQueryHelper.deleteRowsWhere(database, CardTemplateContentTable.class, new SQLOperator[]{(SQLOperator)idCondition});
    this.notifyChanged();
  }

  /**
   * Flags the row with an UPDATE instead of deleting it, so the row still appears in observeAll
   * results and now also in observePendingDeletes.
   */
  @Override
  public void markPendingDelete(String itemId) {
    Intrinsics.checkParameterIsNotNull(itemId, "itemId");
    DbQueryHelper.performQueryAsync(this.getDatabase(), this.buildPendingDeleteUpdate(itemId));
    this.notifyChanged();
  }

  @Override
  public void deleteAll() {
    // Observers of observeAll are signalled once the delete has been issued.
    DbQueryHelper.deleteTableAsync(this.getDatabase(), CardTemplateContentTable.class);
    this.notifyChanged();
  }

  /**
   * Every write path ends here, so any new mutating method must call this or observeAll
   * subscribers will not re-query.
   */
  private final void notifyChanged() {
    Unit unit = Unit.INSTANCE;
    this.contentsRelay.accept(unit);
  }

  /**
   * Builds UPDATE ... SET isPendingDelete = true WHERE id = the given id; an unknown id updates no
   * row.
   */
  private final ModelQueriable<CardTemplateContentTable> buildPendingDeleteUpdate(String id) {
    Where update = SQLite.update(CardTemplateContentTable.class)
        .set((SQLOperator)CardTemplateContentTable_Table.isPendingDelete.eq(Boolean.valueOf(true)))
        .where(new SQLOperator[]{(SQLOperator)((Property)CardTemplateContentTable_Table.id).eq((Object)id)});
    Intrinsics.checkExpressionValueIsNotNull(update, "SQLite.update(CardTempla…entTable_Table.id.eq(id))");
    return (ModelQueriable)update;
  }

  public CardTemplateContentDb() {
    // Lazy delegates postpone the FlowManager lookup and query building from construction until
    // the first read or write.
    this.db$delegate = LazyKt.lazy(() -> FlowManager.getDatabase(DatabaseMarker.class));
    this.getAllQuery$delegate = LazyKt.lazy(() -> SQLite.select(new IProperty[0]).from(CardTemplateContentTable.class));
    this.getPendingDeletesQuery$delegate = LazyKt.lazy(() -> SQLite.select(new IProperty[0]).from(CardTemplateContentTable.class)
        .where(new SQLOperator[]{(SQLOperator)CardTemplateContentTable_Table.isPendingDelete.eq(Boolean.valueOf(true))}));
    // Emits the current rows first, then runs the query again each time the relay signals a change.
    Observable allContents = Observable.defer((Callable)() -> {
      // Runs per subscriber because of defer, so each subscriber gets its own query Single.
      DatabaseDefinition database = getDatabase();
      From allQuery = getGetAllQuery();
      Intrinsics.checkExpressionValueIsNotNull(allQuery, "getAllQuery");
      Single query = DbQueryHelper.queryList(database, (ModelQueriable)allQuery);
      // switchMapSingle drops a query still in flight when a newer signal arrives, so a burst of
      // writes emits only the latest result.
      return contentsRelay.switchMapSingle(it -> {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return query;
      }).startWith((ObservableSource)query.toObservable());
    });
    Intrinsics.checkExpressionValueIsNotNull(allContents, "Observable.defer {\n     …toObservable())\n        }");
    this.observeAllProperty = allContents;
    // Runs the pending-delete query once per subscription; unlike observeAll it ignores later
    // relay signals, so callers must subscribe again to see new marks.
    Single pendingDeletes = Single.defer((Callable)() -> {
      DatabaseDefinition database = getDatabase();
      Where pendingDeletesQuery = getGetPendingDeletesQuery();
      Intrinsics.checkExpressionValueIsNotNull(pendingDeletesQuery, "getPendingDeletesQuery");
      return DbQueryHelper.queryList(database, (ModelQueriable)pendingDeletesQuery);
    });
    Intrinsics.checkExpressionValueIsNotNull(pendingDeletes, "Single.defer { db.queryL…getPendingDeletesQuery) }");
    this.pendingDeletesSingle = pendingDeletes;
  }
}
