/*
 * Reads and writes VehicleStatisticsDatabaseModel rows keyed by vin, looking up the database
 * through FlowManager on every call. findByVin runs a list query through DbQueryHelper, drops an
 * empty list with ResultsNotEmptyPredicate and keeps only the first row with FirstResultMapper, so
 * the Maybe completes empty when no row matches. save rejects a null model and passes it to
 * DbQueryHelper together with the model class.
 */
package de.torvatec.connected.lib.vehicle.consumption.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import de.torvatec.connected.lib.common.extensions.DbQueryHelper;
import de.torvatec.connected.lib.database.DatabaseMarker;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Database queries for vehicle statistics.
 */
public final class VehicleStatisticsDatabaseQueries implements RecuperationRepository {

    private final DatabaseDefinition getDatabase() {
        DatabaseDefinition database = FlowManager.getDatabase(DatabaseMarker.class);
        Intrinsics.checkExpressionValueIsNotNull(database, "FlowManager.getDatabase(\u2026ctedDatabase::class.java)");
        return database;
    }

    @Override
    public Maybe<VehicleStatisticsDatabaseModel> findByVin(String vin) {
        // A null vin throws before any query runs.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        DatabaseDefinition database = this.getDatabase();

        // Selects every column of the rows whose vin equals the argument. vin is the table's
        // primary key, so at most one row is expected, but the chain still takes only the first.
        Where query = SQLite.select(new IProperty[0]).from(VehicleStatisticsDatabaseModel.class).where(new SQLOperator[]{(SQLOperator)((Property)VehicleStatisticsTable.vinProperty).eq((Object)vin)});
        Intrinsics.checkExpressionValueIsNotNull(query, "SQLite.select()\n        \u2026eModel_Table.vin.eq(vin))");
        Maybe result = DbQueryHelper.queryList(database, (com.raizlabs.android.dbflow.sql.queriable.ModelQueriable)query).filter((Predicate)ResultsNotEmptyPredicate.instance).map((Function)FirstResultMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "database\n            .qu\u2026{ results -> results[0] }");
        return result;
    }

    @Override
    public void save(VehicleStatisticsDatabaseModel item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        DbQueryHelper.saveItemAsync(this.getDatabase(), VehicleStatisticsDatabaseModel.class, item);
    }
}
