// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.Collection;

/** A typed column: the conditions on it (eq, in, ...) make Operators for where clauses and SET lists. */
public class Property<T> implements IProperty<Property<T>> {
    public static final Property<String> ALL_PROPERTY = new Property<>(null, "*");

    protected final Class<?> table;
    protected final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.stripQuotes(columnName);
    }

    protected Operator<T> getCondition() {
        return Operator.op(columnName);
    }

    public Operator<T> is(T value) { return getCondition().is(value); }
    public Operator<T> eq(T value) { return getCondition().eq(value); }
    public Operator<T> isNot(T value) { return getCondition().isNot(value); }
    public Operator<T> notEq(T value) { return getCondition().notEq(value); }
    public Operator<T> greaterThan(T value) { return getCondition().greaterThan(value); }
    public Operator<T> greaterThanOrEq(T value) { return getCondition().greaterThanOrEq(value); }
    public Operator<T> lessThan(T value) { return getCondition().lessThan(value); }
    public Operator<T> lessThanOrEq(T value) { return getCondition().lessThanOrEq(value); }
    public Operator<T> like(String value) { return getCondition().like(value); }
    public Operator<T> notLike(String value) { return getCondition().notLike(value); }
    public Operator<T> isNull() { return getCondition().isNull(); }
    public Operator<T> isNotNull() { return getCondition().isNotNull(); }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) { return getCondition().in(firstValue, values); }
    public Operator<T> in(Collection<T> values) { return getCondition().in(values); }
    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) { return getCondition().notIn(firstValue, values); }
    public Operator<T> notIn(Collection<T> values) { return getCondition().notIn(values); }

    public OrderBy asc() {
        return OrderBy.fromProperty(this).ascending();
    }

    public OrderBy desc() {
        return OrderBy.fromProperty(this).descending();
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
