/*
 * Checked exception holding just a message, passed unchanged to Exception.
 */
package de.torvatec.connected.lib.genericerrors;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
