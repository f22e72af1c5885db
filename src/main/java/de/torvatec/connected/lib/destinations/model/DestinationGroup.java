/*
 * Declares three destination groups: recent, frequent and favorite.
 */
package de.torvatec.connected.lib.destinations.model;

public enum DestinationGroup {
    RECENT,
    FREQUENT,
    FAVORITE
}
