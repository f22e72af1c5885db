/*
 * Contract for handing out the five IPA message factories through one object, so a user needs only
 * this dependency to reach any of them.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

public interface IAlexaBonEventFactoryProvider {

    IIpaHelloFactory getIpaHelloFactory();

    IIpaTokenFactory getIpaTokenFactory();

    IIpaStatusFactory getIpaStatusFactory();

    IIpaExternalErrorFactory getIpaExternalErrorFactory();

    IIpaMobileClientUserAgentFactory getIpaMobileClientUserAgentFactory();

}
