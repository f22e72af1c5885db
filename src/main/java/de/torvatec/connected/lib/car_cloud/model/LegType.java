package de.torvatec.connected.lib.car_cloud.model;

/**
 * Kinds of leg a trip segment can have; NONE marks a leg without a kind.
 */
public enum LegType {

    /** Leg type {@code NONE}. */
    NONE,

    /** Leg type {@code DESTINATION}. */
    DESTINATION,

    /** Leg type {@code FIRST_MILE}. */
    FIRST_MILE,

    /** Leg type {@code LAST_MILE}. */
    LAST_MILE
}
