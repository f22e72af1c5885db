/*
 * Converts between the domain Device, which is built through its builder, and the flat DeviceJson
 * record. Both directions copy the same five fields: brand, model, OS, OS version and build
 * number. The OS version travels under the JSON field named version.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.DeviceJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.Device;

import java.io.IOException;

public class DeviceAdapter {

    @FromJson
    public Device toDevice(DeviceJson deviceJson) throws IOException {
        // Any field missing from the JSON is passed to the builder as whatever DeviceJson holds
        // for it. This method adds no validation of its own.
        return Device.newBuilder()
                .withBrand(deviceJson.brand)
                .withModel(deviceJson.model)
                .withOS(deviceJson.os)
                .withOSVersion(deviceJson.version)
                .withBuildNumber(deviceJson.buildNumber)
                .build();
    }

    @ToJson
    public DeviceJson toJson(Device device) {
        return new DeviceJson(device.getBrand(), device.getModel(), device.getOs(), device.getOsVersion(), device.getBuildNumber());
    }
}
