/*
 * Defines three numbered automation levels and UNKNOWN, whose value is 0. The static initializer
 * fills a table from each level's value to its level once. Companion.fromValue reads that table at
 * call time and returns UNKNOWN for any value that has no level.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public enum AmhLevel {
    LEVEL_ONE(1),
    LEVEL_TWO(2),
    LEVEL_THREE(3),
    UNKNOWN(0);

    public static final LevelLookup Companion = new LevelLookup(null);
    private static final Map<Integer, AmhLevel> map;

    private final int value;

    public static final class LevelLookup {
        private LevelLookup() {
        }

        public LevelLookup(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A missing key gives UNKNOWN. Example: fromValue(2) gives LEVEL_TWO, fromValue(7) gives
         * UNKNOWN, and fromValue(0) gives UNKNOWN through the table itself.
         */
        public final AmhLevel fromValue(int value) {
            AmhLevel amhLevel = (AmhLevel) map.get(value);
            boolean notFound = true;
            if (amhLevel != null) {
                if (amhLevel != null) {
                    notFound = false;
                }
            }
            return notFound ? UNKNOWN : amhLevel;
        }
    }

    // Lookup table from each level's value to the level
    static {
        // The capacity comes from the four constants, with a floor of 16.
        map = new LinkedHashMap<>(kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(values().length), 16));
        for (AmhLevel it : values()) {
            map.put(Integer.valueOf(it.getValue()), it);
        }
    }

    private AmhLevel(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
