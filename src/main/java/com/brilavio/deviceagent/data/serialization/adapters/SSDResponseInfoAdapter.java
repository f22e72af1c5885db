/*
 * Copies SSDResponseInfo field by field to and from its JSON record: correlation id, AID, status
 * and error description. The fields are in the same order on both sides. No field is validated or
 * converted here, so a missing error description is passed on exactly as the JSON record holds it.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.model.SSDResponseInfoJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDResponseInfo;

public class SSDResponseInfoAdapter {

    @ToJson
    public SSDResponseInfoJson toJson(SSDResponseInfo ssdResponseInfo) {
        return new SSDResponseInfoJson(
                ssdResponseInfo.getCorrelationId(),
                ssdResponseInfo.getAid(),
                ssdResponseInfo.getStatus(),
                ssdResponseInfo.getErrorDescription()
        );
    }

    @FromJson
    public SSDResponseInfo toSSDResponseInfo(SSDResponseInfoJson ssdResponseInfoJson) {
        // Absent JSON fields reach the constructor unchanged. This adapter never raises
        // IOException.
        return new SSDResponseInfo(
                ssdResponseInfoJson.correlationId,
                ssdResponseInfoJson.aid,
                ssdResponseInfoJson.status,
                ssdResponseInfoJson.errorDescription
        );
    }
}
