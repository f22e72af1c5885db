package de.torvatec.connected.lib.gatewayerrors;

/**
 * Message-only subclass of BaseGatewayException, so catching the base type also catches it.
 */
public class ServiceException extends BaseGatewayException {
    public ServiceException(String message) {
        super(message);
    }
}
