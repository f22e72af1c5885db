/*
 * Immutable holder of the notes string shown by the notes adapter.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.notes;

public class A4ACalendarEventDetailsNotesItem {

    private String notes;

    public A4ACalendarEventDetailsNotesItem(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }
}
