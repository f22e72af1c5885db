/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class SlotException extends Exception {
    public SlotException(String message) {
        super(message);
    }
}
