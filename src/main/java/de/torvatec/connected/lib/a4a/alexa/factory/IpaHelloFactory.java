/*
 * Builds an IpaHello for a messageId, nesting Hello inside IpaThirdParty. Every other value is a
 * fixed string literal, identical on every call.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaHello;

public final class IpaHelloFactory implements IIpaHelloFactory {

    @Override
    public IpaHello make(final String messageId) {
        return new IpaHello(new IpaHello.IpaThirdParty(
                new IpaHello.Hello("connectedapp",
                        messageId,
                        new IpaHello.MetaInfo(
                                "1",
                                "-")
                )));
    }

}
