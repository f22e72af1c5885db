/*
 * Holds the table and column on each side of one equality join. SelectQuery.appendInnerJoins turns
 * it into "JOIN rightTable ON leftTable.leftColumn = rightTable.rightColumn" and writes the left
 * table by itself only for the first join in a list.
 */
package com.sysalio.connected.util.db;

/**
 * A helper class to store SQL joins.
 */
public class Join {

    private final String mLeftTable;

    private final String mLeftColumn;

    private final String mRightTable;

    private final String mRightColumn;

    /**
     * Values are stored as given, without checks, and are later copied straight into SQL text.
     */
    public Join(String leftTable, String leftColumn, String rightTable, String rightColumn) {
        super();
        mLeftTable = leftTable;
        mLeftColumn = leftColumn;
        mRightTable = rightTable;
        mRightColumn = rightColumn;
    }

    public String getLeftTable() {
        return mLeftTable;
    }

    public String getLeftColumn() {
        return mLeftColumn;
    }

    public String getRightTable() {
        return mRightTable;
    }

    public String getRightColumn() {
        return mRightColumn;
    }

    @Override
    public String toString() {
        return "Join [mLeftTable=" + mLeftTable + ", mLeftColumn=" + mLeftColumn + ", mRightTable="
                + mRightTable + ", mRightColumn=" + mRightColumn + "]";
    }
}
