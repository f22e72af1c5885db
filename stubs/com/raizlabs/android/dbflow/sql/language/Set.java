// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SET list of an UPDATE: each operator's column gets its value; where limits the rows. */
public class Set<T> extends BaseQueriable<T> {
    private final List<SQLOperator> assignments = new ArrayList<>();

    Set(Update<T> update, SQLOperator... conditions) {
        super(update.getTable());
        assignments.addAll(Arrays.asList(conditions));
    }

    public Set<T> conditions(SQLOperator... conditions) {
        assignments.addAll(Arrays.asList(conditions));
        return this;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public QueryBuilder buildQuery() {
        QueryBuilder builder = new QueryBuilder("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            SQLOperator assignment = assignments.get(i);
            if (assignment instanceof Operator) {
                ((Operator<?>) assignment).appendAssignmentToQuery(builder);
            } else {
                assignment.appendConditionToQuery(builder);
            }
        }
        return builder;
    }
}
