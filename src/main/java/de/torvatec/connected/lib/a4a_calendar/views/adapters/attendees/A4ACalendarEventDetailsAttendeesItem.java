package de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees;

/**
 * Simple POJO holding an attendee to be displayed in the list.
 */
public class A4ACalendarEventDetailsAttendeesItem {

    private String attendee;

    /**
     * Ctor
     *
     * @param attendee the attendee
     */
    public A4ACalendarEventDetailsAttendeesItem(String attendee) {
        this.attendee = attendee;
    }

    /**
     * @return the attendee
     */
    public String getAttendee() {
        return attendee;
    }
}
