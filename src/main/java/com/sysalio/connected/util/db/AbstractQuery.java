package com.sysalio.connected.util.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base class for generating SQL queries.
 */
public abstract class AbstractQuery {

    /**
     * Stays null after the no-argument constructor until setTable is called, and is then written
     * into the SQL as it stands.
     */
    protected String mTable;

    /**
     * Conditions ANDed into a WHERE clause.
     */
    protected List<Condition> mConditions;

    /**
     * Holds one WHERE sub-expression and at most one bound argument; a null argument means the
     * template has no "?" to fill.
     */
    protected class Condition {

        private final String mCondition;

        private final String mArgument;

        /**
         * @param condition
         *            the SQL condition template.
         * @param argument
         *            {@code null} indicates no argument
         */
        protected Condition(String condition, String argument) {
            super();
            mCondition = condition;
            mArgument = argument;
        }

        protected String getCondition() {
            return mCondition;
        }

        protected String getArgument() {
            return mArgument;
        }

        @Override
        public String toString() {
            return "(" + "mCondition=" + mCondition + ", mArgument=" + mArgument
                    + ")";
        }
    }

    public AbstractQuery() {
        super();
        mConditions = new ArrayList<>();
    }

    /**
     * @param table the database table.
     */
    public AbstractQuery(String table) {
        super();
        mTable = table;
        mConditions = new ArrayList<>();
    }

    /**
     * Set the table name.
     * 
     * @param table
     */
    public void setTable(String table) {
        mTable = table;
    }

    /**
     * Add a condition. The condition template should be a full SQL
     * sub-expression with "?" to represent the arguments.
     * 
     * @param condition
     *            a SQL condition template. Parentheses are added to enforce
     *            precedence.
     * @see #addCondition(String, Object)
     */
    public void addCondition(String condition) {
        // No argument is recorded, so this template must contain no "?" or the bound arguments
        // will not line up.
        mConditions.add(new Condition(condition, null));
    }

    /**
     * Add a condition that uses a single argument. The condition template
     * should be a full SQL sub-expression with "?" to represent the arguments.
     * 
     * @param condition
     *            a SQL condition template. Parentheses are added to enforce
     *            precedence.
     * @param argument
     * @see #addCondition(String, Object)
     */
    public void addCondition(String condition, Object argument) {
        // A null argument throws NullPointerException here; use addCondition(String) for templates
        // without "?".
        mConditions.add(new Condition(condition, argument.toString()));
    }

    /**
     * Add a condition that uses a single argument. The condition template
     * should be a full SQL sub-expression with "?" to represent the arguments.
     * 
     * @param condition
     *            a SQL condition template. Parentheses are added to enforce
     *            precedence.
     * @param argument
     * @see #addCondition(String, Object)
     */
    public void addCondition(String condition, String argument) {
        mConditions.add(new Condition(condition, argument));
    }

    /**
     * Add a condition that uses a single argument. The condition template
     * should be a full SQL sub-expression with "?" to represent the arguments.
     * 
     * @param condition
     *            a SQL condition template. Parentheses are added to enforce
     *            precedence.
     * @param argument
     * @see #addCondition(String, Object)
     */
    public void addCondition(String condition, int argument) {
        // The number is bound as its decimal text, for example 42 becomes "42", and SQLite then
        // applies the column's affinity.
        mConditions.add(new Condition(condition, String.valueOf(argument)));
    }

    /**
     * Add a condition that uses a single argument. The condition template
     * should be a full SQL sub-expression with "?" to represent the arguments.
     * 
     * @param condition
     *            a SQL condition template. Parentheses are added to enforce
     *            precedence.
     * @param argument
     * @see #addCondition(String, Object)
     */
    public void addCondition(String condition, long argument) {
        mConditions.add(new Condition(condition, String.valueOf(argument)));
    }

    /**
     * Builds the SQL statement of this query.
     * 
     * @return the SQL statement.
     */
    public abstract String toSql();

    /**
     * Appends a WHERE clause with all conditions ANDed, if there are any.
     * 
     * @param sql
     */
    protected void appendWhereClause(StringBuilder sql) {
        // With no conditions nothing is appended, so the statement applies to every row.
        if (mConditions.isEmpty()) {
            return;
        }

        sql.append(" WHERE ");

        for (Iterator<Condition> iterator = mConditions.iterator(); iterator
                .hasNext();) {
            Condition condition = iterator.next();
            // Each template is wrapped in parentheses so an OR inside one condition cannot bind
            // across the AND joining it to the next.
            sql.append("(" + condition.mCondition + ") ");
            // An AND goes only between conditions; three conditions give "(a) AND (b) AND (c) ".
            if (iterator.hasNext()) {
                sql.append("AND ");
            }
        }
    }

    /**
     * @return the single condition arguments or {@code null} if there are no
     *         conditions.
     */
    String[] getConditionArgs() {
        // Null rather than an empty array, so callers receive null when no condition exists at
        // all.
        if (mConditions.isEmpty()) {
            return null;
        }

        List<String> conditionArgs = new ArrayList<>(mConditions.size());
        for (Condition condition : mConditions) {
            // Only arguments that were given are collected, in insertion order, so they must match
            // the "?" placeholders in the same order as appendWhereClause emits them.
            if (condition.mArgument != null) {
                conditionArgs.add(condition.mArgument);
            }
        }

        return conditionArgs.toArray(new String[conditionArgs.size()]);
    }
}
