/*
 * Copies SSDInfo field by field to and from its JSON record: service id, SSD AID, timestamp,
 * signature and sync signature. Both constructors take the fields in the same order. No value is
 * checked or transformed, so whatever the JSON record holds is passed through as it is.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.SSDInfoJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;

public class SSDInfoAdapter {

    @ToJson
    public SSDInfoJson toJson(SSDInfo ssdInfo) {
        return new SSDInfoJson(
                ssdInfo.getServiceId(),
                ssdInfo.getSsdAid(),
                ssdInfo.getTimestamp(),
                ssdInfo.getSignature(),
                ssdInfo.getSyncSignature()
        );
    }

    @FromJson
    public SSDInfo toSSDInfo(SSDInfoJson ssdInfoJson) {
        // Absent JSON fields reach the SSDInfo constructor as whatever SSDInfoJson holds for them.
        // Nothing here rejects them.
        return new SSDInfo(
                ssdInfoJson.serviceId,
                ssdInfoJson.ssdAid,
                ssdInfoJson.timestamp,
                ssdInfoJson.signature,
                ssdInfoJson.syncSignature
        );
    }
}
