/*
 * Gives each persist resource kind a fixed int code and builds a static map from code back to
 * constant.
 */
package com.sysalio.connected.internal.persist;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum PersistResourceType {
    /**
     * Type for text resources.
     */
    TEXTDB(0),
    /**
     * Type for image resources.
     */
    IMAGEDB(1);

    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, PersistResourceType> REVERSE_LOOKUP = new HashMap<Integer, PersistResourceType>(
            values().length);
    static {
        // Static initializers run after the enum constants exist, so values() is complete here; if
        // two constants shared a code, the later one would win.
        for (PersistResourceType value : PersistResourceType.values()) {
            REVERSE_LOOKUP.put(value.mValue, value);
        }
    }
    int mValue;

    PersistResourceType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns null for a code with no constant, such as 2, and for a null argument.
     */
    static PersistResourceType toEnum(Integer value) {
        return REVERSE_LOOKUP.get(value);
    }

}
