/*
 * A checked exception with only a message, so callers must catch or declare it.
 */
package de.torvatec.connected.lib.common.exceptions;

/**
 * An action needed the active vehicle and there was none.
 */
public class NoActiveVehicleException extends Exception {

    public NoActiveVehicleException(String message) {
        super(message);
    }
}
