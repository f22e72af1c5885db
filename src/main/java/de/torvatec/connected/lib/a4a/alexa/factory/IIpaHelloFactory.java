/*
 * Contract for building an IpaHello message for a given messageId.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaHello;

public interface IIpaHelloFactory {
    IpaHello make(final String messageId);
}
