/*
 * Adds a TransportProperties object that holds the push device id.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

/**
 * Device registration that also carries the device id of the Tencent push service.
 */
public class TencentDeviceRegistration extends DeviceRegistration {

    public final TransportProperties transportProperties;

    public TencentDeviceRegistration(String applicationURI, String tencentDeviceId) {
        super(applicationURI);
        // The device id is always wrapped in a new TransportProperties, so this field is never
        // null, though the id inside may be.
        this.transportProperties = new TransportProperties(tencentDeviceId);
    }

    public TransportProperties getTransportProperties() {
        return transportProperties;
    }

    public static class TransportProperties {
        public final String tencentDeviceId;

        public TransportProperties(String tencentDeviceId) {
            this.tencentDeviceId = tencentDeviceId;
        }
    }
}
