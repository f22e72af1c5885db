/*
 * Wraps an optional arrival Date as a value object whose equality and hash depend only on that
 * date. Two instances holding equal dates compare equal, and so do two holding null.
 */
package de.torvatec.connected.lib.journey_management.arrivaltime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ArrivalTime {
    public static final Companion Companion = new Companion(null);
    /**
     * A shared instance for an unknown arrival time; it equals any other ArrivalTime built with a
     * null date.
     */
    public static final ArrivalTime EMPTY = new ArrivalTime(null);
    private final Date date;

    public ArrivalTime(Date date) {
        this.date = date;
    }

    /**
     * Returns the same Date instance the constructor received, so mutating it changes this
     * object's equality and hash.
     */
    public final Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "ArrivalTime(date=" + date + ")";
    }

    @Override
    public int hashCode() {
        Date date = this.date;
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArrivalTime) {
                ArrivalTime arrivalTime = (ArrivalTime) other;
                if (Intrinsics.areEqual(date, arrivalTime.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
