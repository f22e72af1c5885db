/*
 * Checked exception with a message only, passed unchanged to Exception's constructor.
 */
package de.torvatec.connected.lib.gateway.errors;

/**
 * Vehicle mapping failure reported by the gateway; carries only a message.
 */
public class TokenExpiredException extends Exception {
    public TokenExpiredException(String message) {
        super(message);
    }
}
