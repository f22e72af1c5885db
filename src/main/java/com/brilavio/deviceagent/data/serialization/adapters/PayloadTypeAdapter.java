/*
 * Translates Payload.Type values to and from the type strings used in notification JSON, through
 * one static string-to-type map. Reading matches keys without regard to case. Writing returns the
 * key whose value is the given type. PayloadAdapter calls the static helpers directly, and Moshi
 * uses the annotated methods wherever a Payload.Type field appears.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.Payload.Type;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import static com.brilavio.deviceagent.domain.model.Payload.Type.*;

public class PayloadTypeAdapter {

    /**
     * Filled once at class initialization. The 17 keys differ from each other even ignoring case,
     * and each type appears once as a value, so HashMap iteration order cannot change either
     * lookup.
     */
    public static final Map<String, Payload.Type> payloadTypeMapping = initializePayloadTypeMapping();

    /**
     * A linear reverse lookup by identity, for example OPERATION_END gives "OperationEnd". A type
     * with no entry, including null, raises IOException.
     */
    public static String getJsonString(Type payloadType) throws IOException {
        for (Entry<String, Type> entry : payloadTypeMapping.entrySet()) {
            if (entry.getValue() == payloadType) {
                return entry.getKey();
            }
        }

        throw new IOException("Cannot serialize payload type: " + payloadType);
    }

    /**
     * Matching ignores case, so "operationend" and "OperationEnd" both give OPERATION_END. A null
     * argument never matches, because equalsIgnoreCase returns false for null, and it ends in
     * IOException.
     */
    public static Type getPayloadType(String payloadType) throws IOException {
        for (final Entry<String, Type> entry : payloadTypeMapping.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(payloadType)) {
                return entry.getValue();
            }
        }
        throw new IOException("Unknown payload type: " + payloadType);
    }

    @ToJson
    public String toJson(Type payloadType) throws IOException {
        return getJsonString(payloadType);
    }

    @FromJson
    public Type toPayloadType(String payloadType) throws IOException {
        return getPayloadType(payloadType);
    }

    /**
     * Returns a new map on each call. The key "Registration" maps to DEVICE_REGISTRATION, so the
     * string does not follow the enum name.
     */
    public static Map<String, Type> initializePayloadTypeMapping() {
        final Map<String, Type> result = new HashMap<>();
        result.put("DeliveryFailure", DELIVERY_FAILURE);
        result.put("FunctionCallId", FUNCTION_CALL_ID);
        result.put("DeviceId", DEVICE_ID);
        result.put("Registration", DEVICE_REGISTRATION);
        result.put("NotifyDeviceId", NOTIFY_DEVICE_ID);
        result.put("RegistrationFailure", REGISTRATION_FAILURE);
        result.put("RegistrationSuccess", REGISTRATION_SUCCESS);
        result.put("OperationStart", OPERATION_START);
        result.put("OperationProgress", OPERATION_PROGRESS);
        result.put("OperationEnd", OPERATION_END);
        result.put("Script", SCRIPT);
        result.put("ScriptResponse", SCRIPT_RESPONSE);
        result.put("Pull", PULL);
        result.put("CreateSSD", CREATE_SSD);
        result.put("DeleteSSD", DELETE_SSD);
        result.put("CreateSSDResponse", CREATE_SSD_RESPONSE);
        result.put("DeleteSSDResponse", DELETE_SSD_RESPONSE);

        return result;
    }
}
