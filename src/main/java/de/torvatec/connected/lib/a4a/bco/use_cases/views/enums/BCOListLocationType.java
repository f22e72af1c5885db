/*
 * Two constants, NEARBY and AT_DESTINATION, with no fields or behavior.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.enums;

public enum BCOListLocationType {

    NEARBY,
    AT_DESTINATION
}
