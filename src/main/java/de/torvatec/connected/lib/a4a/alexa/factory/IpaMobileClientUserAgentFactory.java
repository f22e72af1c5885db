/*
 * Wraps a user-agent string and a messageId into an IpaMobileClientUserAgent by nesting
 * MobileClientUserAgent inside IpaThirdParty.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaMobileClientUserAgent;

public final class IpaMobileClientUserAgentFactory implements IIpaMobileClientUserAgentFactory {

    @Override
    public IpaMobileClientUserAgent make(String mobileClientUserAgentString,
                                         String messageId) {

        // Both strings pass through unchanged and unchecked, in the same order as the parameters.
        return new IpaMobileClientUserAgent(
                new IpaMobileClientUserAgent.IpaThirdParty(new IpaMobileClientUserAgent.MobileClientUserAgent(mobileClientUserAgentString, messageId)
                )
        );
    }
}
