/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package de.torvatec.connected.lib.gateway.errors;

/**
 * Vehicle mapping failure reported by the gateway; carries only a message.
 */
public class BrandMismatchException extends Exception {
    public BrandMismatchException(String message) {
        super(message);
    }
}
