/*
 * Chooses between a plain DeviceRegistration and its TencentDeviceRegistration subclass by
 * inspecting the transport properties in the JSON. Writing goes the other way by runtime type.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.DeviceRegistrationJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceRegistration;
import com.brilavio.deviceagent.domain.model.payloadvalue.TencentDeviceRegistration;

import java.io.IOException;

public class DeviceRegistrationAdapter {

    @FromJson
    public DeviceRegistration toDeviceRegistration(DeviceRegistrationJson jsonObject) throws IOException {
        // The checks run in order. Empty transport properties give a plain registration before the
        // identifier check is reached. Properties that are present but carry no recognised
        // identifier end in IOException.
        if (jsonObject.hasEmptyTransportProperties()) {
            return new DeviceRegistration(jsonObject.applicationURI);
        }

        if (jsonObject.hasTencentIdentifier()) {
            return new TencentDeviceRegistration(jsonObject.applicationURI, jsonObject.getTencentId());
        }

        throw new IOException("Not supported TransportProperties: " + jsonObject.transportProperties);
    }

    @ToJson
    public DeviceRegistrationJson toJson(DeviceRegistration registration) {
        // The subclass must be tested first, because every TencentDeviceRegistration is also a
        // DeviceRegistration. A plain registration is written with null transport properties.
        if (registration instanceof TencentDeviceRegistration) {
            return new DeviceRegistrationJson((TencentDeviceRegistration) registration);
        } else {
            return new DeviceRegistrationJson(registration.getApplicationURI(), null);
        }
    }
}
