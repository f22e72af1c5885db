/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class PayloadException extends Exception {
    public PayloadException(String message) {
        super(message);
    }
}
