/*
 * Head-unit kinds; UNKNOWN covers a missing vehicle or a missing MGU value.
 */
package de.torvatec.connected.lib.bender.debug;

public enum HeadUnitType {
    MGU,
    PRE_MGU,
    UNKNOWN
}
