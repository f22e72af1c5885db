package de.torvatec.connected.lib.gatewayerrors;

/**
 * Message-only subclass of BaseGatewayException, so catching the base type also catches it.
 */
public class VehicleException extends BaseGatewayException {
    public VehicleException(String message) {
        super(message);
    }
}
