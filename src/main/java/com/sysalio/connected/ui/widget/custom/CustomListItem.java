/*
 * Holds one row of a custom list as an array of values parallel to the column list, starting from
 * each column's default value. The public setters only choose an overload, and all of them funnel
 * into setProperty. setProperty finds the column by key ignoring case, checks the value against
 * that column's target type, and stores it at the column's position. Because the check is made
 * against the column rather than the setter's name, a mismatched setter still succeeds whenever
 * the value's runtime type is accepted; for example, setInteger works on a STRING column.
 */
package com.sysalio.connected.ui.widget.custom;

import com.sysalio.connected.internal.ui.custom.ListModelColumn;
import com.sysalio.connected.internal.ui.custom.TargetType;

import java.util.List;

public class CustomListItem {

    private List<ListModelColumn> mColumns;
    /**
     * Has the same length and order as mColumns, and is read by the adapter as the row's cells.
     */
    private Object[] mValues;

    /**
     * Each value starts as its column's default. The item keeps the caller's column list itself,
     * so all rows built by one adapter share it.
     */
    CustomListItem(List<ListModelColumn> columns) {
        mColumns = columns;
        mValues = new Object[mColumns.size()];

        // Set default values
        for (int idx = 0; idx < mColumns.size(); ++idx) {
            mValues[idx] = mColumns.get(idx).getDefaultValue();
        }
    }

    /**
     * Returns the live array rather than a copy, so writing into it changes this row without any
     * type check.
     */
    public Object[] getValues() {
        return mValues;
    }

    public void setAsset(String key, int assetId) throws IllegalArgumentException {
        setProperty(key, assetId);
    }

    /**
     * A byte array is stored as image data, and the adapter later shows it as a streamed image
     * instead of an image id.
     */
    public void setAsset(String key, byte[] assetId) throws IllegalArgumentException {
        setProperty(key, assetId);
    }

    public void setColor(String key, String value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setColor(String key, Integer value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setAlignment(String key, final EAlignment value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setFontStyle(String key, final EFontStyle value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setTextFormat(String key, final ETextFormat value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setCuttingStyle(String key, final ECuttingStyle value)
            throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setEnumeration(String key, String value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setTextAlignment(String key, ETextAlignment value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    /**
     * The boolean is boxed to Boolean, which is what the BOOLEAN rule tests for. setFloat and
     * setInteger box the same way, to Float and Integer.
     */
    public void setBoolean(String key, boolean value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setString(String key, String value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    /**
     * The int is stored as an Integer text id. STRING columns accept it, and the adapter then
     * treats the cell as a text id rather than a literal string.
     */
    public void setString(String key, int textId) throws IllegalArgumentException {
        setProperty(key, textId);
    }

    public void setInteger(String key, int value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    public void setFloat(String key, float value) throws IllegalArgumentException {
        setProperty(key, value);
    }

    /**
     * Validation runs first, so a bad key or value throws IllegalArgumentException before anything
     * is written. The index lookup uses the same case-insensitive first match as findColumn, so if
     * columns Title and TITLE both exist, every call lands on whichever comes first.
     */
    private void setProperty(String key, Object value) {
        checkArguments(key, value);
        mValues[getIndexForKey(key)] = value;
    }

    private void checkArguments(String key, Object value) {

        if (mColumns == null) {
            throw new IllegalArgumentException(
                    "You try to access undefined columns for a custom list component.");
        }

        ListModelColumn column = findColumn(key);
        if (column == null) {
            throw new IllegalArgumentException("Property with key = " + key + " not defined for");
        }

        checkNewValueType(column.getTargetType(), key, value);
    }

    private void checkNewValueType(TargetType targetType, String key, Object value) {

        // Each branch is an instanceof test, so a null value fails every listed target type. COLOR
        // and STRING take a String or an Integer, and ASSET takes an Integer or a byte array.
        // INTEGER and UNSIGNED_INTEGER take any Integer, negatives included.
        switch (targetType) {
            case ALIGNMENT:
                if (!(value instanceof EAlignment)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting EAlignment.");
                }
                break;
            case ASSET:
                if (!(value instanceof Integer) && !(value instanceof byte[])) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting Integer or byte array.");
                }
                break;
            case BOOLEAN:
                if (!(value instanceof Boolean)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting Boolean.");
                }
                break;
            case COLOR:
                if (!(value instanceof String) && !(value instanceof Integer)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting String or Color.");
                }
                break;
            case CUTTING_STYLE:
                if (!(value instanceof ECuttingStyle)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting ECuttingStyle.");
                }
                break;
            case ENUMERATION:
                if (!(value instanceof String)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting String.");
                }
                break;
            case FLOATING_POINT:
                if (!(value instanceof Float)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting Float.");
                }
                break;
            case FONT_STYLE:
                if (!(value instanceof EFontStyle)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting EFontStyle.");
                }
                break;
            case INTEGER:
                if (!(value instanceof Integer)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting Integer.");
                }
                break;
            case STRING:
                if (!(value instanceof String) && !(value instanceof Integer)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting String.");
                }
                break;
            case TEXT_ALIGNMENT:
                if (!(value instanceof ETextAlignment)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting ETextAlignment.");
                }
                break;
            case TEXT_FORMAT:
                if (!(value instanceof ETextFormat)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting ETextFormat.");
                }
                break;
            case UNSIGNED_INTEGER:
                if (!(value instanceof Integer)) {
                    throw new IllegalArgumentException("Wrong value type for key " + key
                            + ". Expecting Integer.");
                }
                break;
            // Target types without a branch accept any value, null included.
            default:
                break;
        }

    }

    /**
     * Scans the columns in order, matching keys case-insensitively. The first match wins, and null
     * means the key is unknown.
     */
    private ListModelColumn findColumn(String key) {
        for (ListModelColumn c : mColumns) {
            if (c.getKey().equalsIgnoreCase(key)) {
                return c;
            }
        }

        return null;
    }

    /**
     * Returns the position of the first column whose key matches ignoring case, skipping null
     * entries, or -1 if none matches.
     */
    protected int getIndexForKey(String key) {

        for (int index = 0; index < mColumns.size(); ++index) {
            ListModelColumn column = mColumns.get(index);
            if (column != null && column.getKey().equalsIgnoreCase(key)) {
                return index;
            }
        }

        return -1;
    }

    public enum EAlignment {
        LEFT,
        BOTTOM,
        FRONT,

        CENTER,

        RIGHT,
        TOP,
        BACK

    }

    public enum EFontStyle {
        REGULAR, LIGHT
    }

    public enum ETextFormat {
        STANDARD,
        ENRICHED,
        LINKED,
    }

    public enum ECuttingStyle {
        BREAK_CHARACTERS,
        BREAK_NONE,
        BREAK_WORDS_BACKWARDS,
        BREAK_WORDS,

        BREAK_CHARACTERS_BACKWARDS,
        COUNT,
        DEFAULT
    }

    public enum ETextAlignment {
        LEFT_BOTTOM,
        LEFT_MID,
        LEFT_TOP,
        MID_BOTTOM,
        MID_MID,
        MID_TOP,
        RIGHT_BOTTOM,
        RIGHT_MID,
        RIGHT_TOP,
        DEFAULT,
        COUNT
    }
}
