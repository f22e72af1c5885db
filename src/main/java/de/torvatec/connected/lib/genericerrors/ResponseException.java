/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.genericerrors;

public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
