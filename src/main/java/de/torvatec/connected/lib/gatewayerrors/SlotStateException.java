/*
 * Message-only subclass of BaseGatewayException, so catching the base type also catches it.
 */
package de.torvatec.connected.lib.gatewayerrors;

public class SlotStateException extends BaseGatewayException {
    public SlotStateException(String message) {
        super(message);
    }
}
