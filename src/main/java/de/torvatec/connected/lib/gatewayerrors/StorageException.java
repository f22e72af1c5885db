/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
