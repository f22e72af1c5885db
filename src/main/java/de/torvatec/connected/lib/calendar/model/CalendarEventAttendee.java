/*
 * Immutable value describing one attendee of a calendar event: an optional name, a required email,
 * an int relationship and an acceptance status. Gson writes name and email under the keys "Name"
 * and "Email", while equals, hashCode and toString compare, hash and print all four fields.
 */
package de.torvatec.connected.lib.calendar.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CalendarEventAttendee implements Serializable {
    @com.google.gson.annotations.SerializedName(value = "Name")
    private final String name;
    @com.google.gson.annotations.SerializedName(value = "Email")
    private final String email;
    /**
     * Transient, so Java serialization and Gson's default settings skip it; a deserialized
     * attendee gets 0 here, and no getter exposes it.
     */
    private final transient int relationship;
    private final AcceptanceStatus acceptanceStatus;

    public CalendarEventAttendee(String name, String email, int relationship, AcceptanceStatus
            acceptanceStatus) {
        // The name may be null, but a null email or status makes these checks throw before any
        // field is set.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(acceptanceStatus, "acceptanceStatus");
        this.name = name;
        this.email = email;
        this.relationship = relationship;
        this.acceptanceStatus = acceptanceStatus;
    }

    public final String getName() {
        return this.name;
    }

    public final String getEmail() {
        return this.email;
    }

    public final AcceptanceStatus getAcceptanceStatus() {
        return this.acceptanceStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CalendarEventAttendee) {
                CalendarEventAttendee other = (CalendarEventAttendee) o;
                if (Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.email,
                        (Object) other.email) && this.relationship == other.relationship && Intrinsics.areEqual
                        (this.acceptanceStatus, other.acceptanceStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Each field's hash is added and the running total multiplied by 31, with null counting as
        // 0; for a null name and email with relationship 2 the result is (0 + 2) * 31, i.e. 62,
        // plus the status hash.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.email;
        result = ((((str2 != null ? str2.hashCode() : 0) + result) * 31) + Integer.hashCode
                (this.relationship)) * 31;
        AcceptanceStatus acceptanceStatus = this.acceptanceStatus;
        return result + (acceptanceStatus != null ? acceptanceStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CalendarEventAttendee(name=" + this.name + ", email=" + this.email + ", " +
                "relationship=" + this.relationship + ", acceptanceStatus=" + this
                .acceptanceStatus + ")";
    }
}
