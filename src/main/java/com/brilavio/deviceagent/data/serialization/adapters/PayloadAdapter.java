/*
 * Reads and writes a Payload whose JSON value is polymorphic, with its concrete class chosen by
 * the type string beside it. Writing stores the mapped type string and hands the value to Moshi as
 * it is. Reading works in two passes. First it turns the generically decoded value back into a
 * JSON string. Then it resolves the type string to a Payload.Type, looks up the PayloadValue class
 * registered for that type, and parses the string with that class's adapter from the shared Moshi
 * instance. That second parse reaches the value adapters in this package, such as
 * ScriptsContainerAdapter or SSDInfoAdapter.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.data.serialization.MoshiNotificationsParser;
import com.brilavio.deviceagent.data.serialization.model.PayloadJson;
import com.brilavio.deviceagent.domain.model.Payload;
import com.brilavio.deviceagent.domain.model.Payload.Type;
import com.brilavio.deviceagent.domain.model.PayloadValue;
import com.brilavio.deviceagent.domain.model.ScriptResponsesContainer;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeliveryFailure;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceId;
import com.brilavio.deviceagent.domain.model.payloadvalue.DeviceRegistration;
import com.brilavio.deviceagent.domain.model.payloadvalue.FunctionCallId;
import com.brilavio.deviceagent.domain.model.payloadvalue.NotifyDeviceId;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationEnd;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationProgress;
import com.brilavio.deviceagent.domain.model.payloadvalue.OperationStart;
import com.brilavio.deviceagent.domain.model.payloadvalue.Pull;
import com.brilavio.deviceagent.domain.model.payloadvalue.RegistrationFailure;
import com.brilavio.deviceagent.domain.model.payloadvalue.RegistrationSuccess;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;
import com.brilavio.deviceagent.domain.model.payloadvalue.SSDResponseInfo;
import com.brilavio.deviceagent.domain.model.payloadvalue.ScriptsContainer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static com.brilavio.deviceagent.domain.model.Payload.Type.*;

public class PayloadAdapter {

    /**
     * Has one entry per Payload.Type that PayloadTypeAdapter can produce. A new type needs an
     * entry in both maps, or reading it fails with "Invalid payloadType".
     */
    public Map<Type, Class<? extends PayloadValue>> payloadTypeToClassMap;

    public PayloadAdapter() {
        payloadTypeToClassMap = initializePayloadTypeToClassMap();
    }

    @ToJson
    public PayloadJson toJson(Payload payload) throws IOException {
        final PayloadJson payloadJson = new PayloadJson();
        // An unmapped type raises IOException here, before any JSON is written.
        payloadJson.type = PayloadTypeAdapter.getJsonString(payload.getType());
        payloadJson.value = payload.getValue();
        return payloadJson;
    }

    @FromJson
    public Payload toPayload(PayloadJson payloadJson) throws IOException {
        // Fetched at call time, not in the constructor. This adapter is created while
        // MoshiNotificationsParser.moshi is still being built, so the field is unassigned during
        // construction.
        final Moshi moshi = MoshiNotificationsParser.moshi;
        final JsonAdapter<Map> mapJsonAdapter = moshi.adapter(Map.class);
        // The cast requires the value to have been decoded as a JSON object, which Moshi
        // represents as a Map. Re-encoding it to a string lets the typed adapter parse it from
        // scratch.
        final String mapJson = mapJsonAdapter.toJson((Map) payloadJson.value);

        // An unknown type string throws IOException here, so the parser's read path treats it as a
        // parse failure.
        final Type payloadType = PayloadTypeAdapter.getPayloadType(payloadJson.type);
        final Class<? extends PayloadValue> valueClass = payloadTypeToClassMap.get(payloadType);
        if (valueClass == null) throw new IOException("Invalid payloadType");

        final JsonAdapter<? extends PayloadValue> payloadValueAdapter = moshi.adapter(valueClass);
        // Nested adapters, for example the enum adapters, can raise IOException from here, and it
        // propagates unchanged.
        final PayloadValue payloadValue = payloadValueAdapter.fromJson(mapJson);

        // The resolved type is stored alongside the value. This keeps CREATE_SSD and DELETE_SSD
        // apart even though both parse into SSDInfo.
        return new Payload(payloadValue, payloadType);
    }

    private Map<Type, Class<? extends PayloadValue>> initializePayloadTypeToClassMap() {
        final Map<Type, Class<? extends PayloadValue>> result = new HashMap<>();
        result.put(SCRIPT, ScriptsContainer.class);
        result.put(SCRIPT_RESPONSE, ScriptResponsesContainer.class);
        result.put(DELIVERY_FAILURE, DeliveryFailure.class);
        result.put(DEVICE_ID, DeviceId.class);
        result.put(NOTIFY_DEVICE_ID, NotifyDeviceId.class);
        result.put(OPERATION_START, OperationStart.class);
        result.put(OPERATION_PROGRESS, OperationProgress.class);
        result.put(OPERATION_END, OperationEnd.class);
        result.put(REGISTRATION_FAILURE, RegistrationFailure.class);
        result.put(REGISTRATION_SUCCESS, RegistrationSuccess.class);
        result.put(FUNCTION_CALL_ID, FunctionCallId.class);
        result.put(DEVICE_REGISTRATION, DeviceRegistration.class);
        result.put(PULL, Pull.class);

        // The create and delete operations share a value class, and so do their responses. Only
        // the Payload.Type tells them apart.
        result.put(CREATE_SSD, SSDInfo.class);
        result.put(DELETE_SSD, SSDInfo.class);
        result.put(CREATE_SSD_RESPONSE, SSDResponseInfo.class);
        result.put(DELETE_SSD_RESPONSE, SSDResponseInfo.class);

        return result;
    }
}
