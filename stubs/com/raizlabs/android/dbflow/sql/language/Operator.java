// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A condition on one column: =, !=, &lt;, &gt;, LIKE, IS NULL, IN and NOT IN. Values are bound as
 * parameters, converted for the database first (a property's TypeConverter, then booleans as 1/0,
 * enums by name, dates as epoch milliseconds).
 */
public class Operator<T> implements SQLOperator {
    public static final String EQUALS = "=";
    public static final String NOT_EQUALS = "!=";

    private final String columnName;
    private final TypeConverter typeConverter;
    private final boolean convertToDB;
    private String operation = "";
    private Object value;
    private List<Object> inValues;
    private boolean hasValue;
    private String separator;

    public static <T> Operator<T> op(String columnName) {
        return new Operator<>(columnName, null, false);
    }

    public static <T> Operator<T> op(String columnName, TypeConverter typeConverter, boolean convertToDB) {
        return new Operator<>(columnName, typeConverter, convertToDB);
    }

    Operator(String columnName, TypeConverter typeConverter, boolean convertToDB) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
        this.typeConverter = typeConverter;
        this.convertToDB = convertToDB;
    }

    private Operator<T> set(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        this.hasValue = true;
        return this;
    }

    public Operator<T> is(T value) { return set(EQUALS, value); }
    public Operator<T> eq(T value) { return set(EQUALS, value); }
    public Operator<T> isNot(T value) { return set(NOT_EQUALS, value); }
    public Operator<T> notEq(T value) { return set(NOT_EQUALS, value); }
    public Operator<T> greaterThan(T value) { return set(">", value); }
    public Operator<T> greaterThanOrEq(T value) { return set(">=", value); }
    public Operator<T> lessThan(T value) { return set("<", value); }
    public Operator<T> lessThanOrEq(T value) { return set("<=", value); }
    public Operator<T> like(String value) { return set(" LIKE ", value); }
    public Operator<T> notLike(String value) { return set(" NOT LIKE ", value); }

    public Operator<T> isNull() {
        operation = " IS NULL";
        hasValue = false;
        return this;
    }

    public Operator<T> isNotNull() {
        operation = " IS NOT NULL";
        hasValue = false;
        return this;
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        List<Object> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return setIn(" IN ", all);
    }

    public Operator<T> in(Collection<T> values) {
        return setIn(" IN ", new ArrayList<Object>(values));
    }

    @SafeVarargs
    public final Operator<T> notIn(T firstValue, T... values) {
        List<Object> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return setIn(" NOT IN ", all);
    }

    public Operator<T> notIn(Collection<T> values) {
        return setIn(" NOT IN ", new ArrayList<Object>(values));
    }

    private Operator<T> setIn(String operation, List<Object> values) {
        this.operation = operation;
        this.inValues = values;
        this.hasValue = true;
        return this;
    }

    /** The value as the database stores it. */
    @SuppressWarnings("unchecked")
    public Object convertValue(Object value) {
        if (value != null && typeConverter != null && convertToDB) {
            value = typeConverter.getDBValue(value);
        }
        return toDatabaseValue(value);
    }

    /** Booleans as 1/0, enums by name, dates as epoch milliseconds; other values as they are. */
    static Object toDatabaseValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        } else if (value instanceof Calendar) {
            return ((Calendar) value).getTimeInMillis();
        }
        return value;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(columnName).append(operation);
        if (inValues != null) {
            queryBuilder.append("(");
            for (int i = 0; i < inValues.size(); i++) {
                if (i > 0) {
                    queryBuilder.append(",");
                }
                queryBuilder.appendArgument(convertValue(inValues.get(i)));
            }
            queryBuilder.append(")");
        } else if (hasValue) {
            Object converted = convertValue(value);
            // DBFlow writes a null value into the SQL text as NULL, so eq(null) there renders
            // "column=NULL" and matches no row. This stub rewrites it as IS NULL, and notEq(null)
            // as IS NOT NULL. Code that relied on DBFlow returning nothing here will now get the
            // rows whose column is null.
            if (converted == null && (EQUALS.equals(operation) || NOT_EQUALS.equals(operation))) {
                // "= NULL" matches nothing in SQL: a null value means IS (NOT) NULL
                queryBuilder.append(EQUALS.equals(operation) ? " IS NULL" : " IS NOT NULL");
                return;
            }
            queryBuilder.appendArgument(converted);
        }
    }

    /** Renders "column=?" for the SET list of an UPDATE, a null value bound as NULL. */
    public void appendAssignmentToQuery(QueryBuilder queryBuilder) {
        queryBuilder.append(columnName).append(EQUALS).appendArgument(convertValue(value));
    }

    @Override public String columnName() { return columnName; }
    @Override public String separator() { return separator; }
    @Override public boolean hasSeparator() { return separator != null && !separator.isEmpty(); }
    @Override public String operation() { return operation; }
    @Override public Object value() { return value; }

    @Override
    public Operator<T> separator(String separator) {
        this.separator = separator;
        return this;
    }
}
