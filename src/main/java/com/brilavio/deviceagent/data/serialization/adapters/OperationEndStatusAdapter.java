package com.brilavio.deviceagent.data.serialization.adapters;

import java.util.Locale;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationEnd;

/**
 * Status names are lower-case on the wire and upper-case in Java.
 */
public class OperationEndStatusAdapter {

    @ToJson
    public String toJson(OperationEnd.OperationEndStatus operationStatus) {
        return operationStatus.name().toLowerCase(Locale.ROOT);
    }

    @FromJson
    public OperationEnd.OperationEndStatus toOperationEndStatus(String operationStatus) {
        // Unknown statuses throw IllegalArgumentException from valueOf rather than IOException.
        return OperationEnd.OperationEndStatus.valueOf(operationStatus.toUpperCase(Locale.ROOT));
    }
}
