/*
 * Converts notification containers to and from JSON strings through one shared Moshi instance that
 * has every adapter class in this package registered. Each public method builds the parameterized
 * type NotificationsContainer<IncomingNotification> or
 * NotificationsContainer<OutgoingNotification>, so Moshi picks the matching container adapter.
 * That adapter in turn pulls in the entry, payload and value adapters. Parsing turns an
 * IOException into a logged error and an empty container. Serializing catches nothing, so adapter
 * failures propagate to the caller. PayloadAdapter reads the static moshi field back to parse
 * payload values in a second pass.
 */
package com.brilavio.deviceagent.data.serialization;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.brilavio.deviceagent.data.serialization.adapters.DeploymentStepAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.DeviceAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.DeviceRegistrationAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.IncomingNotificationEntryAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.IncomingNotificationsContainerAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.NotifyDeviceIdAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.OperationEndStatusAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.OperationTypeAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.OutgoingNotificationEntryAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.OutgoingNotificationsContainerAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.PayloadAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.PayloadTypeAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.SSDInfoAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.SSDResponseInfoAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.ScriptAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.ScriptResponseAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.ScriptsContainerAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.SecureElementAdapter;
import com.brilavio.deviceagent.data.serialization.adapters.SecureElementTypeAdapter;
import com.brilavio.deviceagent.domain.model.IncomingNotification;
import com.brilavio.deviceagent.domain.model.NotificationsContainer;
import com.brilavio.deviceagent.domain.model.OutgoingNotification;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;

import unnamed.AgentLogger;
import unnamed.NotificationSerializer;

public class MoshiNotificationsParser implements NotificationSerializer {

    /**
     * The log tag is the simple name of the NotificationSerializer interface, not of this class.
     */
    public static final String TAG = NotificationSerializer.class.getSimpleName();
    /**
     * Built once during class initialization and shared with PayloadAdapter, which reads it at
     * call time. The adapter objects are created while this field is still unassigned, so none of
     * them may read it in a constructor. Incoming and outgoing container and entry adapters can
     * sit side by side because Moshi matches adapter methods on the full generic type.
     */
    public static final Moshi moshi = new Moshi.Builder()
            .add(new PayloadAdapter())
            .add(new ScriptAdapter())
            .add(new DeviceAdapter())
            .add(new NotifyDeviceIdAdapter())
            .add(new SecureElementAdapter())
            .add(new SecureElementTypeAdapter())
            .add(new ScriptsContainerAdapter())
            .add(new ScriptResponseAdapter())
            .add(new DeploymentStepAdapter())
            .add(new OperationTypeAdapter())
            .add(new OperationEndStatusAdapter())
            .add(new PayloadTypeAdapter())
            .add(new DeviceRegistrationAdapter())
            .add(new IncomingNotificationsContainerAdapter())
            .add(new OutgoingNotificationsContainerAdapter())
            .add(new IncomingNotificationEntryAdapter())
            .add(new OutgoingNotificationEntryAdapter())
            .add(new SSDInfoAdapter())
            .add(new SSDResponseInfoAdapter())
            .build();

    /**
     * Returns the parsed container on success. For malformed JSON, or an adapter that raises
     * IOException (unknown payload, step or status name), it logs the message together with the
     * whole input and returns a container with an empty list instead of null. Runtime exceptions
     * are not caught.
     */
    @Override
    public NotificationsContainer<IncomingNotification> deserializeIncomingNotification(String jsonNotification) {
        final ParameterizedType type = Types.newParameterizedType(NotificationsContainer.class, IncomingNotification.class);
        final JsonAdapter<NotificationsContainer<IncomingNotification>> jsonAdapter = moshi.adapter(type);
        try {
            return jsonAdapter.fromJson(jsonNotification);
        } catch (IOException e) {
            AgentLogger.error(TAG, "Error: '" + e.getMessage() + "' while parsing Json: " + jsonNotification);
            return new NotificationsContainer<>(Collections.emptyList());
        }
    }

    /**
     * Serializes through OutgoingNotificationsContainerAdapter and the adapters it reaches. An
     * unmapped payload type raises an error inside the adapters, and this method does not handle
     * it.
     */
    @Override
    public String serializeOutgoingNotification(NotificationsContainer<OutgoingNotification> container) {
        final ParameterizedType type = Types.newParameterizedType(NotificationsContainer.class, OutgoingNotification.class);
        final JsonAdapter<NotificationsContainer<OutgoingNotification>> jsonAdapter = moshi.adapter(type);
        return jsonAdapter.toJson(container);
    }

    /**
     * Mirrors deserializeIncomingNotification for outgoing containers, with the same logged
     * fallback to an empty container on IOException.
     */
    public NotificationsContainer<OutgoingNotification> deserializeOutgoingNotification(String jsonNotification) {
        final ParameterizedType type = Types.newParameterizedType(NotificationsContainer.class, OutgoingNotification.class);
        final JsonAdapter<NotificationsContainer<OutgoingNotification>> jsonAdapter = moshi.adapter(type);
        try {
            return jsonAdapter.fromJson(jsonNotification);
        } catch (IOException e) {
            AgentLogger.error(TAG, "Error: '" + e.getMessage() + "' while parsing Json: " + jsonNotification);
            return new NotificationsContainer<>(Collections.emptyList());
        }
    }

    /**
     * Mirrors serializeOutgoingNotification for incoming containers, and adapter errors likewise
     * propagate.
     */
    public String serializeIncomingNotification(NotificationsContainer<IncomingNotification> container) {
        final ParameterizedType type = Types.newParameterizedType(NotificationsContainer.class, IncomingNotification.class);
        final JsonAdapter<NotificationsContainer<IncomingNotification>> jsonAdapter = moshi.adapter(type);
        return jsonAdapter.toJson(container);
    }
}
