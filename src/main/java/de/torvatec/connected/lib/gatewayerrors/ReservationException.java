/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class ReservationException extends Exception {
    public ReservationException(String message) {
        super(message);
    }
}
