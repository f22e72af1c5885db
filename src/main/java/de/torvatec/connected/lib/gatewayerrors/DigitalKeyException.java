/*
 * Message-only subclass of BaseGatewayException, so catching the base type also catches it.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class DigitalKeyException extends BaseGatewayException {
    public DigitalKeyException(String message) {
        super(message);
    }
}
