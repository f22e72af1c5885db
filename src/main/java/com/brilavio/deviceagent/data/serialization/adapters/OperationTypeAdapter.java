/*
 * Maps OperationType constants to lowercase JSON strings. On reading it accepts any casing and
 * upper-cases with Locale.ROOT. A name with no matching constant becomes an IOException.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import java.io.IOException;
import java.util.Locale;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.OperationType;

public class OperationTypeAdapter {

    @ToJson
    public String toJson(OperationType operationType) {
        return operationType.name().toLowerCase(Locale.ROOT);
    }

    @FromJson
    public OperationType toOperationType(String operationType) throws IOException {
        try {
            // IllegalArgumentException from valueOf is turned into IOException so that it counts
            // as a parse failure.
            return OperationType.valueOf(operationType.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new IOException("Unknown operation type: " + operationType);
        }
    }
}
