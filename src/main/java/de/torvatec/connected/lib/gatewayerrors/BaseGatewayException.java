/*
 * Checked, message-only exception that several gateway exceptions in this package extend.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class BaseGatewayException extends Exception {
    public BaseGatewayException(String message) {
        super(message);
    }
}
