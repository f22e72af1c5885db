/*
 * Turns any Throwable into a user-facing message string.
 */
package de.torvatec.connected.lib.vehicle_mapping.model;

public interface ErrorMessageMapper {
    String getErrorMessage(Throwable throwable);
}
