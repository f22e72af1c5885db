/*
 * Abstracts a yes-or-no check of whether location can be obtained.
 */
package de.torvatec.connected.lib.common.location;

public interface LocationAvailability {
    boolean isAvailable();
}
