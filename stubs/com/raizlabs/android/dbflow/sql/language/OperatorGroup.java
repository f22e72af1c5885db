// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Conditions joined by AND / OR, in parentheses unless made as a non-grouping clause. */
public class OperatorGroup implements SQLOperator, Iterable<SQLOperator> {
    private final List<SQLOperator> conditions = new ArrayList<>();
    private boolean useParenthesis = true;
    private boolean isChanged;
    private String separator;

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... condition) {
        return new OperatorGroup().andAll(condition);
    }

    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup().setUseParenthesis(false);
    }

    public static OperatorGroup nonGroupingClause(SQLOperator... condition) {
        return new OperatorGroup().setUseParenthesis(false).andAll(condition);
    }

    protected OperatorGroup() {
    }

    public OperatorGroup setUseParenthesis(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
        return this;
    }

    private OperatorGroup operator(String operator, SQLOperator condition) {
        if (condition != null) {
            if (!conditions.isEmpty()) {
                conditions.get(conditions.size() - 1).separator(operator);
            }
            conditions.add(condition);
            isChanged = true;
        }
        return this;
    }

    public OperatorGroup and(SQLOperator sqlOperator) {
        return operator("AND", sqlOperator);
    }

    public OperatorGroup or(SQLOperator sqlOperator) {
        return operator("OR", sqlOperator);
    }

    public OperatorGroup andAll(SQLOperator... sqlOperators) {
        return andAll(Arrays.asList(sqlOperators));
    }

    public OperatorGroup andAll(Collection<? extends SQLOperator> sqlOperators) {
        for (SQLOperator operator : sqlOperators) {
            and(operator);
        }
        return this;
    }

    public OperatorGroup orAll(SQLOperator... sqlOperators) {
        for (SQLOperator operator : sqlOperators) {
            or(operator);
        }
        return this;
    }

    public List<SQLOperator> getConditions() {
        return conditions;
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public Iterator<SQLOperator> iterator() {
        return conditions.iterator();
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        if (conditions.isEmpty()) {
            return;
        }
        if (useParenthesis) {
            queryBuilder.append("(");
        }
        for (int i = 0; i < conditions.size(); i++) {
            SQLOperator condition = conditions.get(i);
            condition.appendConditionToQuery(queryBuilder);
            if (i < conditions.size() - 1 && condition.hasSeparator()) {
                queryBuilder.appendSpaceSeparated(condition.separator());
            }
        }
        if (useParenthesis) {
            queryBuilder.append(")");
        }
    }

    /**
     * The string is built anew on each call, whereas DBFlow's OperatorGroup keeps the built query
     * and rebuilds it only after a change sets isChanged.
     */
    public String getQuery() {
        QueryBuilder builder = new QueryBuilder();
        appendConditionToQuery(builder);
        return builder.getQuery();
    }

    @Override public String columnName() { return ""; }
    @Override public String separator() { return separator; }
    @Override public boolean hasSeparator() { return separator != null && !separator.isEmpty(); }
    @Override public String operation() { return ""; }
    @Override public Object value() { return this; }

    @Override
    public OperatorGroup separator(String separator) {
        this.separator = separator;
        return this;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
