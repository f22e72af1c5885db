/*
 * Immutable holder of one location string for a row of the location list.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.location;

public class A4ACalendarEventDetailsLocationItem {

    private String location;

    public A4ACalendarEventDetailsLocationItem(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
