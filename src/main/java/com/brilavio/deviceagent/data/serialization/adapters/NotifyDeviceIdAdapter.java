/*
 * Converts between the domain NotifyDeviceId and its JSON record, passing through the mobile
 * application, the secure elements and the device. The two constructors take these three fields in
 * different orders.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.NotifyDeviceIdJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;

import java.io.IOException;

public class NotifyDeviceIdAdapter {

    @ToJson
    public NotifyDeviceIdJson toJson(final NotifyDeviceId notifyDeviceId) {
        // The JSON record's order is mobile application, secure elements, device.
        return new NotifyDeviceIdJson(notifyDeviceId.getMobileApplication(), notifyDeviceId.getSecureElements(), notifyDeviceId.getDevice());
    }

    @FromJson
    public NotifyDeviceId toNotifyDeviceId(NotifyDeviceIdJson notifyDeviceIdJson) throws IOException {
        // The domain constructor's order is device, mobile application, secure elements. This is
        // the reverse of the write side, so check the order when editing either call.
        return new NotifyDeviceId(notifyDeviceIdJson.device, notifyDeviceIdJson.mobileApplication, notifyDeviceIdJson.se);
    }
}
