/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
    }
}
