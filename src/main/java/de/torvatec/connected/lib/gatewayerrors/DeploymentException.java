/*
 * Checked exception that only carries a caller-supplied message to Exception.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class DeploymentException extends Exception {
    public DeploymentException(String message) {
        super(message);
    }
}
