/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class WorkflowException extends Exception {
    public WorkflowException(String message) {
        super(message);
    }
}
