/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
