/*
 * Builds DELETE statements for one table from the inherited ANDed conditions. BaseDao.delete only
 * logs toSql; it runs the delete through SQLiteDatabase.delete, with getCondition as the where
 * clause and getConditionArgs as the bound values. Both methods walk the same condition list, so
 * each "?" lines up with its argument.
 */
package com.sysalio.connected.util.db;

import java.util.Iterator;

/**
 * A delete query.
 */
public class DeleteQuery extends AbstractQuery {

    public DeleteQuery() {
        super();
    }

    /**
     * @param table
     */
    public DeleteQuery(String table) {
        super(table);
    }

    @Override
    public String toSql() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM ");
        stringBuilder.append(mTable);
        stringBuilder.append(" ");

        // Adds nothing when there are no conditions, so the statement then covers every row of the
        // table.
        appendWhereClause(stringBuilder);

        return stringBuilder.toString();
    }

    /**
     * @return the conditions ANDed, without the WHERE keyword.
     */
    String getCondition() {
        StringBuilder stringBuilder = new StringBuilder();

        // With no conditions this returns an empty string; with two it gives "(a = ?) AND (b =
        // ?)", in the same order getConditionArgs lists the arguments.
        for (Iterator<Condition> iterator = mConditions.iterator(); iterator
                .hasNext();) {
            Condition condition = iterator.next();
            stringBuilder.append("(" + condition.getCondition() + ")");
            if (iterator.hasNext()) {
                stringBuilder.append(" AND ");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        return "DeleteQuery [mTable=" + mTable + ", mConditions="
                + mConditions + "]";
    }
}
