/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
