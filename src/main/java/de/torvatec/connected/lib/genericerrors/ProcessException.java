/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.genericerrors;

public class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
