/*
 * Pairs each trip widget field constant with the string key that CustomListItem setters take, so
 * setDefaultTripWidget passes getIdentifier() instead of raw strings.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.enums;

public enum TripWidgetId {

    ICON("Icon"),
    TEXT_1ST_ROW("Text1stRow"),
    TEXT_2ND_ROW("Text2ndRow"),
    TEXT_MEETING("TextMeeting"),
    MEETING_COLOR("MeetingColor"),
    ICON_MEETING("IconMeeting"),
    TEXT_ARRIVAL("TextArrival"),
    ICON_ARRIVAL("IconArrival"),
    DELAY_COLOR("DelayColor");

    private final String identifier;

    private TripWidgetId(String identifier) {
        this.identifier = identifier;
    }

    public final String getIdentifier() {
        return this.identifier;
    }
}
