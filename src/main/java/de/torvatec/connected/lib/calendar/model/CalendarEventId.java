/*
 * Wraps a calendar event id string in a value type whose equality, hash and text form come solely
 * from that string.
 */
package de.torvatec.connected.lib.calendar.model;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventId {
    private final String eventId;

    public CalendarEventId(String eventId) {
        // A null id throws here, so every instance holds a non-null string.
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        this.eventId = eventId;
    }

    public final String getEventId() {
        return this.eventId;
    }

    @Override
    public boolean equals(Object o) {
        // Two ids are equal when their strings match, even if they are separate objects.
        if (this != o) {
            if (o instanceof CalendarEventId) {
                CalendarEventId other = (CalendarEventId) o;
                if (Intrinsics.areEqual((Object) this.eventId, (Object) other.eventId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.eventId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CalendarEventId(eventId=" + this.eventId + ")";
    }
}
