// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.Queriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/** Runs a statement on its table's database, its values bound as parameters. */
public abstract class BaseQueriable<T> implements Queriable {
    private final Class<T> table;

    protected BaseQueriable(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    /** The statement's text (with ? for each value) and its values. */
    public abstract QueryBuilder buildQuery();

    @Override
    public String getQuery() {
        return buildQuery().getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    protected DatabaseWrapper getDatabase() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    private static String[] stringArgs(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            strings[i] = arg == null ? null : String.valueOf(arg);
        }
        return strings;
    }

    @Override
    public FlowCursor query() {
        return query(getDatabase());
    }

    @Override
    public FlowCursor query(DatabaseWrapper databaseWrapper) {
        QueryBuilder query = buildQuery();
        // DBFlow writes every value into the SQL text and passes no arguments to rawQuery. This
        // stub binds each value as a ? parameter, converted to a String because rawQuery takes
        // only strings, so a number reaches SQLite as text. A comparison with a column of numeric
        // affinity still converts the number, since a bound parameter has no affinity.
        return databaseWrapper.rawQuery(query.getQuery(), stringArgs(query.getArgs()));
    }

    @Override
    public DatabaseStatement compileStatement() {
        return compileStatement(getDatabase());
    }

    @Override
    public DatabaseStatement compileStatement(DatabaseWrapper databaseWrapper) {
        return compile(databaseWrapper, buildQuery());
    }

    private static DatabaseStatement compile(DatabaseWrapper databaseWrapper, QueryBuilder query) {
        DatabaseStatement statement = databaseWrapper.compileStatement(query.getQuery());
        List<Object> args = query.getArgs();
        for (int i = 0; i < args.size(); i++) {
            statement.bindValue(i + 1, args.get(i));
        }
        return statement;
    }

    protected boolean isSelect() {
        return false;
    }

    @Override
    public long count() {
        return count(getDatabase());
    }

    /** The number of rows a SELECT gives (a COUNT query's own number); rows changed otherwise. */
    @Override
    public long count(DatabaseWrapper databaseWrapper) {
        if (!isSelect()) {
            return executeUpdateDelete(databaseWrapper);
        }
        QueryBuilder query = buildQuery();
        QueryBuilder counted = isCountQuery() ? query
                : new QueryBuilder("SELECT COUNT(*) FROM (").appendQueryBuilder(query).append(")");
        DatabaseStatement statement = compile(databaseWrapper, counted);
        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    protected boolean isCountQuery() {
        return false;
    }

    @Override
    public boolean hasData() {
        return hasData(getDatabase());
    }

    @Override
    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    @Override
    public long executeUpdateDelete() {
        return executeUpdateDelete(getDatabase());
    }

    @Override
    public long executeUpdateDelete(DatabaseWrapper databaseWrapper) {
        DatabaseStatement statement = compileStatement(databaseWrapper);
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    @Override
    public void execute() {
        execute(getDatabase());
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (isSelect()) {
            FlowCursor cursor = query(databaseWrapper);
            if (cursor != null) {
                cursor.close();
            }
        } else {
            executeUpdateDelete(databaseWrapper);
        }
    }
}
