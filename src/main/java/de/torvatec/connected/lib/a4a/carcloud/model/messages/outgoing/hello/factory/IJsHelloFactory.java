/*
 * Builds the outgoing hello message for a given message id.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.JsOutHelloModel;

public interface IJsHelloFactory {
    JsOutHelloModel make(String messageId);
}
