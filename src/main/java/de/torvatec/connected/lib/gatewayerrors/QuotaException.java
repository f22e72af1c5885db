/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class QuotaException extends Exception {
    public QuotaException(String message) {
        super(message);
    }
}
