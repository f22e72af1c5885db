/*
 * Lists the destination categories in a fixed order; fromInt maps an ordinal back to its constant,
 * so 2 gives FUEL.
 */
package de.torvatec.connected.lib.destinations.model;

public enum DestinationCategory {
    DEALERS,
    PARKING,
    FUEL,
    CHARGING_STATIONS,
    CONTACTS;

    static DestinationCategory[] allValues = values();

    public static DestinationCategory fromInt(int ordinal) {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return allValues[ordinal];
    }
}
