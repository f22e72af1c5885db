/*
 * Declares how a received message object is turned asynchronously, as a Single, into an event-bus
 * object.
 */
package de.torvatec.connected.lib.a4a.carcloud.communication.processing;

import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject;

import io.reactivex.Single;

public interface IJsAppCommunicationJsonParser {
    Single<IJsAppEventBusObject> parseCarCloudMessage(Object jsonObject);
}
