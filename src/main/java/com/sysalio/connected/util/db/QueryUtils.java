package com.sysalio.connected.util.db;

/**
 * Utility class to create SQL condition sub-expressions with ? placeholders.
 * 
 * @see SelectQuery#addCondition(String)
 */
public class QueryUtils {

    /**
     * Maximum number of values put into a single IN list.
     */
    public static final int SQLITE_MAX_VARIABLE_NUMBER = 999;

    /**
     * Creates a "beginsWith" condition for use with LIKE "beginWith" should be
     * a raw string, no sql statements! <br/>
     * This method does not escape the %-operator.
     * 
     * @param begin
     * @return "beginWith" string with appended %-operator
     */
    public static String beginsWith(String begin) {
        // Meant to be bound as the argument of a Like condition; a "%" or "_" inside begin still
        // acts as a wildcard.
        return begin + "%";
    }

    /**
     * Creates a "contains" condition for use with LIKE "contains" should be a
     * raw string, no sql statements! <br/>
     * Unlike {@link QueryUtils#beginsWith(String)}, the %-operator is also
     * prepended.
     * 
     * @param contains
     * @return a string {%<i>contains</i>%}
     */
    public static String contains(String contains) {
        return "%" + contains + "%";
    }

    /**
     * A condition testing equality.
     * 
     * @param column
     */
    public static String Equals(String column) {
        // Yields "col = ?", which needs exactly one bound argument.
        return column + " = ?";
    }

    /**
     * A condition testing not equals, using NOT instead of the "!=" operator.
     * 
     * @param column
     */
    public static String NotEquals(String column) {
        // Rows where the column is NULL match neither Equals nor NotEquals, because NOT(NULL) is
        // still NULL.
        return "NOT(" + column + " = ?)";
    }

    /**
     * A condition using the "in" operator. Can only be used with integer values
     * as part of the sql statement!
     * 
     * @param column the column to apply the statement on
     * @param stringArray a string-array containing only integer values!
     * @return a string: columnName IN (value_0,value_1,value_2)
     */
    public static String In(String column, String[] stringArray) {
        StringBuilder sb = new StringBuilder();
        sb.append(column + " IN ");
        // An empty array gives "col IN ()", which SQLite accepts and which matches no rows.
        if (stringArray.length == 0) {
            sb.append("()");
            return sb.toString();
        }
        // Ceiling division gives the number of IN groups; 2000 values give 3 groups of 999, 999
        // and 2.
        int times = (stringArray.length + SQLITE_MAX_VARIABLE_NUMBER - 1)
                / SQLITE_MAX_VARIABLE_NUMBER;
        for (int t = 0; t < times; t++) {
            sb.append("(");
            int start = t * SQLITE_MAX_VARIABLE_NUMBER;
            int end = Math.min(start + SQLITE_MAX_VARIABLE_NUMBER, stringArray.length);
            for (int i = start; i < end; i++) {
                // Values are copied into the SQL text rather than bound, so they must be plain
                // integer literals.
                sb.append(stringArray[i]);
                if (i < end - 1) {
                    sb.append(",");
                }
            }
            sb.append(")");
            if (t < times - 1) {
                // The groups are joined with OR, so add this through addCondition to get the
                // surrounding parentheses when other conditions are ANDed.
                sb.append(" OR " + column + " IN ");
            }
        }
        return sb.toString();
    }

    /**
     * A condition testing if the column's values are greater than the
     * placeholder.
     * 
     * @param column
     */
    public static String GreaterThan(String column) {
        return column + " > ?";
    }

    /**
     * A condition testing if the column's values are lower than the
     * placeholder.
     * 
     * @param column
     */
    public static String LessThan(String column) {
        return column + " < ?";
    }

    /**
     * Only return entries where the given column is not null. This condition
     * doesn't need an argument.
     * 
     * @param column
     */
    public static String IsNotNull(String column) {
        // Yields "col NOT NULL" with no placeholder, so add it through addCondition(String).
        return column + " NOT NULL";
    }

    /**
     * A condition using the "like" operator.
     * 
     * @param column
     */
    public static String Like(String column) {
        return column + " LIKE ?";
    }

    /**
     * A condition using the "not like" operator.
     * 
     * @param column
     */
    public static String NotLike(String column) {
        return column + " NOT LIKE ?";
    }

    /**
     * A condition that is always true. This condition is useful to return all
     * rows in a table from a select query.
     */
    public static String One() {
        // The literal 1, which SQLite treats as true for every row.
        return String.valueOf(1);
    }

    /**
     * Prevent instantiation.
     */
    private QueryUtils() {
    }
}
