package de.torvatec.connected.lib.gatewayerrors;

/**
 * Message-only subclass of BaseGatewayException, so catching the base type also catches it.
 */
public class UserException extends BaseGatewayException {
    public UserException(String message) {
        super(message);
    }
}
