// Replacement for DBFlow (com.raizlabs.android.dbflow, not served by Maven Central): a small ORM over
// Android's SQLite with DBFlow's names, written from the app's callers and its generated adapters.
package com.raizlabs.android.dbflow.sql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds SQL text. Values never go into the text: appendArgument writes a ? and keeps the value,
 * which the query binds when it runs (getArgs).
 */
public class QueryBuilder {
    private static final char QUOTE = '`';

    private final StringBuilder query = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    public QueryBuilder append(Object object) {
        query.append(object);
        return this;
    }

    public QueryBuilder appendSpace() {
        return append(" ");
    }

    public QueryBuilder appendSpaceSeparated(Object object) {
        return appendSpace().append(object).appendSpace();
    }

    public QueryBuilder appendQuoted(String string) {
        return append(quote(string));
    }

    public QueryBuilder appendQuotedIfNeeded(String string) {
        return append(quoteIfNeeded(string));
    }

    /** Writes a parameter (?) and keeps its value for binding. */
    public QueryBuilder appendArgument(Object value) {
        args.add(value);
        return append("?");
    }

    /** Writes another builder's text and takes over its arguments. */
    public QueryBuilder appendQueryBuilder(QueryBuilder other) {
        query.append(other.query);
        args.addAll(other.args);
        return this;
    }

    public List<Object> getArgs() {
        return Collections.unmodifiableList(args);
    }

    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static String quote(String columnName) {
        return QUOTE + columnName.replace(".", "`.`") + QUOTE;
    }

    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name) && !name.equals("*")) {
            return quote(name);
        }
        return name;
    }

    public static boolean isQuoted(String name) {
        return name.length() > 1 && name.charAt(0) == QUOTE && name.charAt(name.length() - 1) == QUOTE;
    }

    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
