/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class ConnectionException2 extends Exception {
    public ConnectionException2(String message) {
        super(message);
    }
}
