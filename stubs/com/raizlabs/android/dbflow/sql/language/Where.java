// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/** The WHERE clause (conditions joined by AND/OR), ORDER BY, LIMIT and OFFSET of a query. */
public class Where<T> extends BaseModelQueriable<T> {
    private final BaseQueriable<T> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<String> orderBys = new ArrayList<>();
    /**
     * querySingle is not overridden here, so a single-row query gets no LIMIT 1 unless limit was
     * called, whereas DBFlow's Where sets limit(1) before querying one row.
     */
    private int limit = -1;
    private int offset = -1;

    Where(BaseQueriable<T> whereBase, SQLOperator... conditions) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBys.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy.getQuery());
        return this;
    }

    public Where<T> limit(int count) {
        this.limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected boolean isSelect() {
        return whereBase.isSelect();
    }

    @Override
    protected boolean isCountQuery() {
        return whereBase.isCountQuery();
    }

    @Override
    public QueryBuilder buildQuery() {
        QueryBuilder builder = new QueryBuilder().appendQueryBuilder(whereBase.buildQuery());
        if (operatorGroup.size() > 0) {
            builder.append(" WHERE ");
            operatorGroup.appendConditionToQuery(builder);
        }
        if (!orderBys.isEmpty()) {
            builder.append(" ORDER BY ").append(String.join(",", orderBys));
        }
        if (limit > -1) {
            builder.append(" LIMIT ").append(limit);
        }
        if (offset > -1) {
            builder.append(" OFFSET ").append(offset);
        }
        return builder;
    }
}
