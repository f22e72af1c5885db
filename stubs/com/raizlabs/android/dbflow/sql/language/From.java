// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** The table of a SELECT or DELETE; where, orderBy and limit go on in a Where. */
public class From<T> extends BaseModelQueriable<T> {
    private final Object queryBase;

    From(Object queryBase, Class<T> table) {
        super(table);
        this.queryBase = queryBase;
    }

    Object getQueryBase() {
        return queryBase;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    @Override
    protected boolean isSelect() {
        return queryBase instanceof Select;
    }

    @Override
    protected boolean isCountQuery() {
        return queryBase instanceof Select && ((Select) queryBase).isCount();
    }

    @Override
    public QueryBuilder buildQuery() {
        QueryBuilder builder = new QueryBuilder();
        if (queryBase instanceof Select) {
            ((Select) queryBase).appendTo(builder);
            builder.append(" FROM ");
        } else {
            builder.append("DELETE FROM ");
        }
        return builder.append(FlowManager.getTableName(getTable()));
    }
}
