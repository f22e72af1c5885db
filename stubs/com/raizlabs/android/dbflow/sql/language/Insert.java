// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** INSERT of one row: the named columns (all of the table's when none are named) take the values. */
public class Insert<T> extends BaseQueriable<T> {
    private IProperty[] columns;
    private final List<Object> values = new ArrayList<>();
    private String conflictAction;

    Insert(Class<T> table) {
        super(table);
    }

    public Insert<T> columns(IProperty... columns) {
        this.columns = columns;
        return this;
    }

    /**
     * Each call appends to the same single row, so values(a).values(b) inserts one row of two
     * values, whereas in DBFlow each call adds another row to a multi-row VALUES list.
     */
    public Insert<T> values(Object... values) {
        this.values.addAll(Arrays.asList(values));
        return this;
    }

    public Insert<T> orReplace() {
        conflictAction = "REPLACE";
        return this;
    }

    public Insert<T> orIgnore() {
        conflictAction = "IGNORE";
        return this;
    }

    @Override
    public QueryBuilder buildQuery() {
        IProperty[] names = columns != null ? columns : FlowManager.getModelAdapter(getTable()).getAllColumnProperties();
        if (names.length != values.size()) {
            throw new IllegalStateException("The count of columns (" + names.length + ") and values (" + values.size() + ") differ");
        }
        QueryBuilder builder = new QueryBuilder("INSERT ");
        if (conflictAction != null) {
            builder.append("OR ").append(conflictAction).append(" ");
        }
        builder.append("INTO ").append(FlowManager.getTableName(getTable())).append("(");
        for (int i = 0; i < names.length; i++) {
            builder.append(i > 0 ? "," : "").append(names[i].getQuery());
        }
        builder.append(") VALUES (");
        for (int i = 0; i < values.size(); i++) {
            builder.append(i > 0 ? "," : "").appendArgument(Operator.toDatabaseValue(values.get(i)));
        }
        return builder.append(")");
    }

    public long executeInsert() {
        return executeInsert(getDatabase());
    }

    public long executeInsert(DatabaseWrapper databaseWrapper) {
        DatabaseStatement statement = compileStatement(databaseWrapper);
        try {
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        executeInsert(databaseWrapper);
    }
}
