/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class DeviceException extends Exception {
    public DeviceException(String message) {
        super(message);
    }
}
