/*
 * Builds the hello message by nesting the caller's message id, with a fixed client type and fixed
 * meta info, inside Carcloud and JsOutHelloModel.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.JsOutHelloModel;

public final class JsHelloFactory implements IJsHelloFactory {

    private final String clientType = "connectedapp";

    @Override
    public JsOutHelloModel make(String messageId) {
        // The meta info is always the strings "1" and "-", whatever message id is passed.
        return new JsOutHelloModel(new JsOutHelloModel.Carcloud(
                new JsOutHelloModel.Hello(messageId,
                        clientType,
                        new JsOutHelloModel.MetaInfo(String.valueOf(1), "-"))));
    }
}
