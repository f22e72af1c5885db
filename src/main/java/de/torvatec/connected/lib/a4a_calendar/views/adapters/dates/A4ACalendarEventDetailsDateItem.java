/*
 * Immutable pair of strings for one row of the dates list: a label for the duration, then the
 * duration text.
 */
package de.torvatec.connected.lib.a4a_calendar.views.adapters.dates;

public class A4ACalendarEventDetailsDateItem {

    private String durationDescription;
    private String duration;

    public A4ACalendarEventDetailsDateItem(String durationDescription, String duration) {
        this.durationDescription = durationDescription;
        this.duration = duration;
    }

    public String getDurationDescription() {
        return durationDescription;
    }

    public String getDuration() {
        return duration;
    }
}
