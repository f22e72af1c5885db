/*
 * Builds an IpaStatus for a messageId and a readiness flag. Status receives the flag, a constant
 * true, then the messageId, so only two of its three values vary.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaStatus;

public final class IpaStatusFactory implements IIpaStatusFactory {

    @Override
    public IpaStatus make(String messageId, boolean isIPAReady) {
        return new IpaStatus(new IpaStatus.IpaThirdParty(
                new IpaStatus.Status(
                        isIPAReady,
                        true,
                        messageId
                )
        ));
    }
}
