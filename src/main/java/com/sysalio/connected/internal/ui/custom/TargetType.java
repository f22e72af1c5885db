package com.sysalio.connected.internal.ui.custom;

public enum TargetType {

    /** The <code>ASSET</code>. */
    ASSET("Asset"), /** The <code>COLOR</code>. */
    COLOR("Color"), /** The <code>STRING</code>. */
    STRING("String"), /** The <code>BOOLEAN</code>. */
    BOOLEAN("Boolean"), /** The <code>DAY_TIME</code>. */
    DAY_TIME("DayTime"), /** The <code>INTEGER</code>. */
    INTEGER("Integer"), /** The <code>ALIGNMENT</code>. */
    ALIGNMENT("Alignment"), /** The <code>FONT_STYLE</code>. */
    FONT_STYLE("FontStyle"), /** The <code>TEXT_FORMAT</code>. */
    TEXT_FORMAT("TextFormat"), /** The <code>ENUMERATION</code>. */
    ENUMERATION("Enumeration"), /** The <code>TEXT_VARIANT</code>. */
    TEXT_VARIANT("TextVariant"), /** The <code>CUTTING_STYLE</code>. */
    CUTTING_STYLE("CuttingStyle"), /** The <code>FLOATING_POINT</code>. */
    FLOATING_POINT("FloatingPoint"), /** The <code>INPUT_MODALITY</code>. */
    INPUT_MODALITY("InputModality"), /** The <code>TEXT_ALIGNMENT</code>. */
    TEXT_ALIGNMENT("TextAlignment"), /** The <code>UNSIGNED_INTEGER</code>. */
    UNSIGNED_INTEGER("UnsignedInteger");

    private String mType;

    /**
     * Creates a enum item like {@link TargetType#DAY_TIME}.
     * 
     * @param type The string representation of the TargetType.
     */
    TargetType(String type) {
        // Each stored name matches the text readFromString accepts for that constant, so
        // getTargetType output reads back to the same constant.
        mType = type;
    }

    /**
     * @return The string representaion of the TargetType.
     */
    public String getTargetType() {
        return mType;
    }

    /**
     * Parses the String that represents a {@link TargetType} into the object.
     * 
     * @param text The String representing {@link TargetType}.
     * 
     * @return The accoding {@link TargetType} or <code>null</code> if no such TargetType could be
     *         found.
     */
    public static TargetType readFromString(String text) {
        // Null gives null early, so none of the equalsIgnoreCase calls below can be reached with a
        // null value.
        if (text == null) {
            return null;
        }

        // Case is ignored, so "datetime" is not accepted but "DAYTIME" and "daytime" both give
        // DAY_TIME.
        if (text.equalsIgnoreCase("Asset")) {
            return ASSET;
        } else if (text.equalsIgnoreCase("Color")) {
            return COLOR;
        } else if (text.equalsIgnoreCase("String")) {
            return STRING;
        } else if (text.equalsIgnoreCase("Boolean")) {
            return BOOLEAN;
        } else if (text.equalsIgnoreCase("DayTime")) {
            return DAY_TIME;
        } else if (text.equalsIgnoreCase("Integer")) {
            return INTEGER;
        } else if (text.equalsIgnoreCase("Alignment")) {
            return ALIGNMENT;
        } else if (text.equalsIgnoreCase("FontStyle")) {
            return FONT_STYLE;
        } else if (text.equalsIgnoreCase("TextFormat")) {
            return TEXT_FORMAT;
        } else if (text.equalsIgnoreCase("Enumeration")) {
            return ENUMERATION;
        } else if (text.equalsIgnoreCase("TextVariant")) {
            return TEXT_VARIANT;
        } else if (text.equalsIgnoreCase("CuttingStyle")) {
            return CUTTING_STYLE;
        } else if (text.equalsIgnoreCase("FloatingPoint")) {
            return FLOATING_POINT;
        } else if (text.equalsIgnoreCase("InputModality")) {
            return INPUT_MODALITY;
        } else if (text.equalsIgnoreCase("TextAlignment")) {
            return TEXT_ALIGNMENT;
        } else if (text.equalsIgnoreCase("UnsignedInteger")) {
            return UNSIGNED_INTEGER;
        } else {
            // Text that is not known gives null instead of throwing, so callers must check for
            // null.
            return null;
        }
    }
}
