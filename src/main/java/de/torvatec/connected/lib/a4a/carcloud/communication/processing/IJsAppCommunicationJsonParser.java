package de.torvatec.connected.lib.a4a.carcloud.communication.processing;

import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject;

import io.a.y;

public interface IJsAppCommunicationJsonParser {
    /**
     * Turns one raw message into the matching event-bus object, delivered through the returned y
     * rather than as a direct return value.
     */
    y<IJsAppEventBusObject> parseCarCloudMessage(Object jsonObject);
}
