/*
 * Assembles a SELECT statement from columns, a source (one table or a chain of inner joins), the
 * inherited WHERE conditions, GROUP BY, HAVING and ORDER BY. toSql always writes these clauses in
 * that order. setTable and addInnerJoins throw IllegalStateException if the other kind of source
 * is already set, so a query built through them has either a table or joins. BaseDao runs the
 * toSql text with getConditionArgs as the bound values.
 */
package com.sysalio.connected.util.db;

import com.sysalio.connected.internal.util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A select query.
 */
public class SelectQuery extends AbstractQuery {

    /**
     * the columns.
     */
    private List<String> mColumns;

    /**
     * False unless setDistinct is called.
     */
    private boolean mDistinct;

    /**
     * inner joins are separate since they are generated differently than cross
     * joins.
     */
    private List<Join> mInnerJoins;

    /**
     * group by columns.
     */
    private List<String> mGroupBy;

    /**
     * The SQL having condition value.
     */
    private String mHaving;

    /**
     * order by columns.
     */
    private List<String> mOrderBy;

    /**
     * Builds an empty select query. Set a database table with
     * {@link #setTable(String)} before calling {@link #toSql()}.
     */
    public SelectQuery() {
        // The table stays null here, which is what lets addInnerJoins be used on a query made with
        // this constructor.
        super();

        mColumns = new ArrayList<String>();
        mInnerJoins = new ArrayList<>();
        mGroupBy = new ArrayList<String>();
        mOrderBy = new ArrayList<String>();
    }

    /**
     * copies the supplied query
     * 
     * @param query
     */
    public SelectQuery(SelectQuery query) {
        super();

        mDistinct = query.mDistinct;

        // Each list is new, so adding to the copy leaves the source query unchanged, but the Join
        // and Condition objects inside are shared; their fields are final.
        mColumns = new ArrayList<String>();
        mColumns.addAll(query.mColumns);

        // Assigned directly, so the join check in setTable is not applied to the copy.
        mTable = query.mTable;

        mInnerJoins = new ArrayList<>();
        mInnerJoins.addAll(query.mInnerJoins);

        mGroupBy = new ArrayList<String>();
        mGroupBy.addAll(query.mGroupBy);

        mHaving = query.mHaving;

        mOrderBy = new ArrayList<String>();
        mOrderBy.addAll(query.mOrderBy);

        mConditions = new ArrayList<>();
        mConditions.addAll(query.mConditions);
    }

    /**
     * @param table the database table to select from.
     */
    public SelectQuery(String table) {
        super(table);

        mColumns = new ArrayList<String>();
        mInnerJoins = new ArrayList<>();
        mGroupBy = new ArrayList<String>();
        mOrderBy = new ArrayList<String>();
    }

    @Override
    public void setTable(String table) {
        // toSql ignores mTable whenever joins exist, so a table set after a join would have no
        // effect.
        if (!mInnerJoins.isEmpty()) {
            throw new IllegalStateException(
                    "At least one join was added. Please either specify a single database table to select from or use joins.");
        }
        super.setTable(table);
    }

    /**
     * @param distinct
     */
    public void setDistinct(boolean distinct) {
        mDistinct = distinct;
    }

    /**
     * @param column
     */
    public void addColumn(String column) {
        mColumns.add(column);
    }

    /**
     * @param columns
     */
    public void addColumns(List<String> columns) {
        mColumns.addAll(columns);
    }

    /**
     * @param join
     */
    public void addInnerJoin(Join join) {
        // Wraps the single join in a list so it goes through the same table check as
        // addInnerJoins.
        List<Join> joins = new ArrayList<>();
        joins.add(join);
        addInnerJoins(joins);
    }

    /**
     * @param joins
     */
    public void addInnerJoins(List<Join> joins) {
        // A table given earlier, through the constructor or setTable, blocks joins.
        if (mTable != null) {
            throw new IllegalStateException(
                    "A database table was specified. Please either specify a single database table to select from or use joins.");
        }

        mInnerJoins.addAll(joins);
    }

    /**
     * @param column
     */
    public void addGroupBy(String column) {
        mGroupBy.add(column);
    }

    /**
     * @param columns
     */
    public void addGroupBy(List<String> columns) {
        mGroupBy.addAll(columns);
    }

    /**
     * @param having
     */
    public void setHaving(String having) {
        mHaving = having;
    }

    /**
     * @param column
     */
    public void addOrderBy(String column) {
        mOrderBy.add(column);
    }

    /**
     * @param column
     */
    public void addOrderBy(String column, boolean ascending) {
        // Ascending is SQL's default order, so only descending gets a suffix: ("name", false)
        // stores "name DESC".
        if (ascending) {
            addOrderBy(column);
        } else {
            addOrderBy(column + " DESC");
        }
    }

    /**
     * @param columns
     */
    public void addOrderBy(List<String> columns) {
        mOrderBy.addAll(columns);
    }

    /**
     * orders the result by a field that is interpreted as an int value.
     * 
     * @param column the name of the field
     */
    public void addOrderByNumerically(String column) {
        // A column x becomes "CAST(x AS int)", so text values such as "10" sort after "9" instead
        // of before it.
        mOrderBy.add("CAST(" + column + " AS int)");
    }

    @Override
    public String toSql() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ");
        // DISTINCT must come after SELECT and before the column list.
        if (mDistinct) {
            stringBuilder.append(" DISTINCT ");
        }
        // With no columns, "*" selects them all; otherwise appendCommaSeparated ends the list with
        // the space needed before FROM.
        if (mColumns.isEmpty()) {
            stringBuilder.append("* ");
        } else {
            appendCommaSeparated(stringBuilder, mColumns);
        }

        stringBuilder.append("FROM ");
        // Joins take precedence; mTable is then not written at all.
        if (!mInnerJoins.isEmpty()) {
            appendInnerJoins(stringBuilder, mInnerJoins);
        } else {
            stringBuilder.append(mTable);
        }

        // Placed after FROM and before GROUP BY, the order SQL requires; it starts with its own "
        // WHERE ".
        appendWhereClause(stringBuilder);

        if (!mGroupBy.isEmpty()) {
            stringBuilder.append(" GROUP BY ");
            appendCommaSeparated(stringBuilder, mGroupBy);
        }

        // A null or empty having string adds nothing. Any other value is appended as raw SQL, and
        // getConditionArgs supplies no bound values for it.
        if (mHaving != null && !mHaving.isEmpty()) {
            stringBuilder.append(" HAVING " + mHaving);
        }

        if (!mOrderBy.isEmpty()) {
            stringBuilder.append(" ORDER BY ");
            appendCommaSeparated(stringBuilder, mOrderBy);
        }

        return stringBuilder.toString();
    }

    /**
     * Appends the parts separated by ", " followed by a trailing space.
     * 
     * @param sql
     * @param parts
     */
    private void appendCommaSeparated(StringBuilder sql, final Iterable<? > parts) {
        Preconditions.checkNotNull(sql);
        // ["a", "b"] appends "a, b "; an empty list would append only " ", but every caller in
        // toSql checks for a non-empty list first.
        Iterator<? > iterator = parts.iterator();

        if (iterator.hasNext()) {
            sql.append(toString(iterator.next()));

            while (iterator.hasNext()) {
                sql.append(", ");
                sql.append(toString(iterator.next()));
            }
        }
        sql.append(" ");
    }

    /**
     * Converts an object to a string.
     * 
     * @param object
     * @return the supplied CharSequence object or the object's string
     *         representation
     */
    CharSequence toString(Object object) {
        // CharSequence elements are returned as they are, and others through their own toString;
        // each element is first passed to Preconditions.checkNotNull.
        Preconditions.checkNotNull(object);
        return (object instanceof CharSequence ? (CharSequence) object : object
                .toString());
    }

    /**
     * @param sql
     * @param joins
     */
    private void appendInnerJoins(StringBuilder sql, List<Join> joins) {
        // Joins (a.id = b.aid) and (b.id = c.bid) give "a JOIN b ON a.id = b.aid JOIN c ON b.id =
        // c.bid". The left table of each later join is not written, so it must already appear
        // earlier in the chain.
        for (int i = 0; i < joins.size(); i++) {
            Join join = joins.get(i);

            if (i == 0) {
                sql.append(join.getLeftTable());
            }

            sql.append(" JOIN ");
            sql.append(join.getRightTable());
            sql.append(" ON ");
            sql.append(join.getLeftTable());
            sql.append(".");
            sql.append(join.getLeftColumn());
            sql.append(" = ");
            sql.append(join.getRightTable());
            sql.append(".");
            sql.append(join.getRightColumn());
        }
    }

    @Override
    public String toString() {
        // A debugging description of the query's fields, not SQL; use toSql for the statement.
        return "SelectQuery [mTable=" + mTable + ", mInnerJoins=" + mInnerJoins
                + ", mDistinct=" + mDistinct + ", mColumns=" + mColumns
                + ", mConditions=" + mConditions + ", mGroupBy=" + mGroupBy
                + ", mHaving=" + mHaving + ", mOrderBy=" + mOrderBy + "]";
    }
}
