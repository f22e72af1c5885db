/*
 * Base of the registration payloads; TencentDeviceRegistration extends it with transport
 * properties.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue;

import com.brilavio.deviceagent.domain.model.PayloadValue;

/**
 * Registers the application URI of a secure element with the notification server.
 */
public class DeviceRegistration extends PayloadValue {

    public final String applicationURI;

    public DeviceRegistration(String applicationURI) {
        this.applicationURI = applicationURI;
    }

    public String getApplicationURI() {
        return applicationURI;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass prints under its own name, though only
        // applicationURI is shown.
        return getClass().getSimpleName() + "{applicationURI=" + applicationURI + '}';
    }
}
