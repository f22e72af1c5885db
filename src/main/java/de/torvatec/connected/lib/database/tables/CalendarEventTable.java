/*
 * A plain DBFlow model for one calendar event: six package-private fields with matching getters
 * and setters and no logic. Whatever is set is exactly what a save writes.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Stored state of a calendar event that a trip was made from, keyed by calendarEventId.
 */
public class CalendarEventTable extends BaseModel {

    /**
     * Like every String field here, this is null until set, and nothing checks, trims or
     * normalises it.
     */
    String calendarEventId;

    String location;

    /**
     * Primitive, so a fresh instance reads false rather than null. The same holds for isEdited.
     */
    boolean isDeleted;

    boolean isEdited;

    String calendarId;

    String eventId;

    public String getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(String calendarEventId) {
        this.calendarEventId = calendarEventId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Note the setter names differ from the getters: setIsDeleted pairs with isDeleted(), and
     * setIsEdited with isEdited().
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
