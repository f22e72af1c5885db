/*
 * Bundles five IPA message factories behind one IAlexaBonEventFactoryProvider, so callers take a
 * single dependency to reach any of them. The constructor stores each factory in a final field.
 * Every getter returns that same stored instance, so all callers share the factories handed in at
 * construction. No argument is checked, so a null passed in comes back unchanged from its getter.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

public final class AlexaBonEventFactoryProvider implements IAlexaBonEventFactoryProvider {

    private final IIpaHelloFactory ipaHelloFactory;
    private final IIpaTokenFactory ipaTokenFactory;
    private final IIpaStatusFactory ipaStatusFactory;
    private final IIpaExternalErrorFactory ipaExternalErrorFactory;
    private final IIpaMobileClientUserAgentFactory ipaMobileClientUserAgentFactory;

    /**
     * Each factory has its own interface type, so swapping two arguments fails to compile rather
     * than silently crossing wires.
     */
    public AlexaBonEventFactoryProvider(final IIpaHelloFactory ipaHelloFactory,
                                        final IIpaTokenFactory ipaTokenFactory,
                                        final IIpaStatusFactory ipaStatusFactory,
                                        final IIpaExternalErrorFactory ipaExternalErrorFactory,
                                        final IIpaMobileClientUserAgentFactory ipaMobileClientUserAgentFactory) {
        this.ipaHelloFactory = ipaHelloFactory;
        this.ipaTokenFactory = ipaTokenFactory;
        this.ipaStatusFactory = ipaStatusFactory;
        this.ipaExternalErrorFactory = ipaExternalErrorFactory;
        this.ipaMobileClientUserAgentFactory = ipaMobileClientUserAgentFactory;
    }

    /**
     * Returns the stored instance, not a new one, on every call.
     */
    @Override
    public IIpaHelloFactory getIpaHelloFactory() {
        return ipaHelloFactory;
    }

    @Override
    public IIpaTokenFactory getIpaTokenFactory() {
        return ipaTokenFactory;
    }

    @Override
    public IIpaStatusFactory getIpaStatusFactory() {
        return ipaStatusFactory;
    }

    @Override
    public IIpaExternalErrorFactory getIpaExternalErrorFactory() {
        return ipaExternalErrorFactory;
    }

    @Override
    public IIpaMobileClientUserAgentFactory getIpaMobileClientUserAgentFactory() {
        return ipaMobileClientUserAgentFactory;
    }

}
