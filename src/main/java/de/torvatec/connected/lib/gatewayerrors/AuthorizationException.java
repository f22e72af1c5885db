/*
 * Checked exception that only passes a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class AuthorizationException extends Exception {
    public AuthorizationException(String message) {
        super(message);
    }
}
