/*
 * Holds the values parsed from one push action URL: vin, trip id, creation date, notification id
 * and departure time. The constructor and the departure setter throw on null through the Kotlin
 * Intrinsics checks. equals, hashCode and toString all cover every field, including the mutable
 * departure time.
 */
package de.torvatec.connected.lib.lavoko.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Data class represents parsed values of Lavoko push action url.
 */
public final class ActionData {

    private final String vin;

    private final String tripId;

    private final Date creationDate;

    private final String notificationId;

    /**
     * This is the only non-final field, and DepartureTimePresenter overwrites it after a confirmed
     * send. Changing it changes equals and hashCode for the same instance, so an instance should
     * not be mutated while it is used as a hash key.
     */
    private Date departureTime;

    /**
     * Constructor.
     *
     * @param vin The vin string.
     * @param tripId The trip id string.
     * @param creationDate The creation date.
     * @param notificationId The notification id string.
     * @param departureTime The departure time.
     */
    public ActionData(String vin, String tripId, Date creationDate, String notificationId, Date departureTime) {
        // Each check throws before any field is assigned, so a constructed instance never holds a
        // null field.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(tripId, "tripId");
        Intrinsics.checkParameterIsNotNull(creationDate, "creationDate");
        Intrinsics.checkParameterIsNotNull(notificationId, "notificationId");
        Intrinsics.checkParameterIsNotNull(departureTime, "departureTime");
        this.vin = vin;
        this.tripId = tripId;
        this.creationDate = creationDate;
        this.notificationId = notificationId;
        this.departureTime = departureTime;
    }

    public final String getTripId() {
        return tripId;
    }

    public final Date getCreationDate() {
        return creationDate;
    }

    public final String getNotificationId() {
        return notificationId;
    }

    public final void setDepartureTime(Date departureTime) {
        // The same null check guards the only mutation path, so departureTime stays non-null for
        // callers that call getTime() on it directly.
        Intrinsics.checkParameterIsNotNull(departureTime, "<set-?>");
        this.departureTime = departureTime;
    }

    public final Date getDepartureTime() {
        return departureTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionData) {
                ActionData that = (ActionData) other;
                // Instances are equal only when all five fields match. Intrinsics.areEqual treats
                // two nulls as equal and otherwise calls equals, so Date values compare by their
                // millisecond instant.
                if (Intrinsics.areEqual(vin, that.vin)
                        && Intrinsics.areEqual(tripId, that.tripId)
                        && Intrinsics.areEqual(creationDate, that.creationDate)
                        && Intrinsics.areEqual(notificationId, that.notificationId)
                        && Intrinsics.areEqual(departureTime, that.departureTime)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = vin;
        // This is a polynomial hash with multiplier 31 over the fields in declaration order, with
        // null counted as 0: (((h(vin)*31 + h(tripId))*31 + h(creationDate))*31 +
        // h(notificationId))*31 + h(departureTime). Int overflow wraps silently.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = tripId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Date date = creationDate;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        text = notificationId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        date = departureTime;
        return result + (date != null ? date.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Both dates are rendered with Date.toString, which uses the default time zone rather than
        // UTC.
        return "ActionData(vin=" + vin + ", tripId=" + tripId + ", creationDate=" + creationDate + ", notificationId=" + notificationId + ", departureTime=" + departureTime + ")";
    }

}
