/*
 * Identifies each kind of widget; a renderer result is tagged with one of these values, such as
 * TRIP_STATISTICS.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

/**
 * The widgets that the context widget area of the car can show.
 */
public enum BCOWidgetType {
    TRAFFIC,
    TRIP_STATISTICS,
    WEATHER,
    PARTICIPANTS,
    INSUFFICIENT_FUEL,
    WALKING_HINT
}
