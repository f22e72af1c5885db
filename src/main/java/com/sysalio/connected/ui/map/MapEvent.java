package com.sysalio.connected.ui.map;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Events reported by the map.
 */
public enum MapEvent {
    MAP_READY(0),
    MAP_IMPORT_READY(1),
    MAP_IMPORT_ABORT(2),
    MAP_IMPORT_DONE(3),
    MAP_DELETE_DONE(4);

    /**
     * The map is built from the declared codes, so every constant needs its own code; a repeated
     * code would leave only the last constant reachable through toEnum.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, MapEvent> REVERSE_LOOKUP = new HashMap<Integer, MapEvent>(
            values().length);

    int mValue;

    static {
        for (final MapEvent type : MapEvent.values()) {
            REVERSE_LOOKUP.put(type.mValue, type);
        }
    }

    MapEvent(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    /**
     * Search the corresponding enum object to the value.
     * 
     * @param value
     *            The value to search for.
     * @return The enum or null if value unknown.
     */
    public static MapEvent toEnum(Integer value) {
        // Codes that no constant declares, null among them, give null here, so callers must check
        // before use.
        return REVERSE_LOOKUP.get(value);
    }
};
