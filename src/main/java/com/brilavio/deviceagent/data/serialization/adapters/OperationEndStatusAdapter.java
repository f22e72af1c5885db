/*
 * Maps OperationEnd.OperationEndStatus constants to lowercase JSON strings and back without regard
 * to case. For example, any casing of a constant's name reads back to that constant. Locale.ROOT
 * avoids locale-specific case rules.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import java.io.IOException;
import java.util.Locale;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationEnd;

public class OperationEndStatusAdapter {

    @ToJson
    public String toJson(OperationEnd.OperationEndStatus operationStatus) {
        // Writing always emits lowercase, and reading accepts it through upper-casing.
        return operationStatus.name().toLowerCase(Locale.ROOT);
    }

    @FromJson
    public OperationEnd.OperationEndStatus toOperationEndStatus(String operationStatus) throws IOException {
        // Unknown statuses raise IOException, which the parser turns into an empty container.
        try {
            return OperationEnd.OperationEndStatus.valueOf(operationStatus.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new IOException("Unknown operation status: " + operationStatus);
        }
    }
}
