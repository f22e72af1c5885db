/*
 * Contract for wrapping a user-agent string and a messageId into an IpaMobileClientUserAgent; the
 * user-agent string comes first and the messageId second.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaMobileClientUserAgent;

public interface IIpaMobileClientUserAgentFactory {

    IpaMobileClientUserAgent make(String mobileClientUserAgentString,
                                  String messageId);

}
