/*
 * Immutable value for one stop row, holding an address and a time as the strings given. Equality
 * and hashing cover both fields through Objects.equals and Objects.hash, so either field may be
 * null.
 */
package de.torvatec.connected.lib.ridehistory.model2;

import java.util.Objects;

/**
 * One row of a trip summary: where the stop is and when it was reached.
 */
public final class DestinationItemData {
    private final String address;
    private final String time;

    public DestinationItemData(String address, String time) {
        this.address = address;
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DestinationItemData)) return false;
        DestinationItemData that = (DestinationItemData) other;
        // Both fields must match, so a row with a null time equals only another row that also has
        // a null time and the same address.
        return Objects.equals(address, that.address) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, time);
    }

    @Override
    public String toString() {
        return "DestinationItemData(" + "address=" + address + ", " + "time=" + time + ")";
    }
}
