/*
 * Pairs a numeric property id with its raw text value; conversion to flags or numbers happens
 * later in PropertyBag.
 */
package com.sysalio.connected.internal.ui.property;

/**
 * A property of a widget as the RHMI description gives it: the property id and its value as
 * text.
 */
public class Property {

    private final int mId;

    private final String mValue;

    public Property(int id, String value) {
        mId = id;
        mValue = value;
    }

    public int getId() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }
}
