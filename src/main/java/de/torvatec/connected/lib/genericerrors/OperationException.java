/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.genericerrors;

public class OperationException extends Exception {
    public OperationException(String message) {
        super(message);
    }
}
