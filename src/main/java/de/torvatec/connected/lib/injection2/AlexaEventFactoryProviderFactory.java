/*
 * Supplies an IAlexaBonEventFactoryProvider to Dagger by taking one hello, token, status,
 * external-error and mobile-client user-agent factory from its five providers and passing them to
 * LibraryModule.createAlexaBonEventFactoryProvider. The providers are stored once at construction.
 * get() delegates to createAlexaEventFactory, which resolves all five again on every call and
 * keeps nothing. Whether callers share one instance is therefore up to the providers and
 * LibraryModule, not this class.
 */
package de.torvatec.connected.lib.injection2;

public final class AlexaEventFactoryProviderFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider>
{
    @Override
    public de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider get()
    {
        return createAlexaEventFactory();
    }

    private final javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaHelloFactory> helloFactoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaTokenFactory> tokenFactoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaStatusFactory> statusFactoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaExternalErrorFactory> errorFactoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaMobileClientUserAgentFactory> userAgentFactoryProvider;

    public AlexaEventFactoryProviderFactory(
     javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaHelloFactory> helloFactoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaTokenFactory> tokenFactoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaStatusFactory> statusFactoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaExternalErrorFactory> errorFactoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaMobileClientUserAgentFactory> userAgentFactoryProvider)  {
       // Each assert checks only when the JVM runs with assertions enabled. Otherwise a null
       // provider is stored here and first fails with a NullPointerException when
       // createAlexaEventFactory calls its get().
       assert helloFactoryProvider != null;
       this.helloFactoryProvider = helloFactoryProvider;
       assert tokenFactoryProvider != null;
       this.tokenFactoryProvider = tokenFactoryProvider;
       assert statusFactoryProvider != null;
       this.statusFactoryProvider = statusFactoryProvider;
       assert errorFactoryProvider != null;
       this.errorFactoryProvider = errorFactoryProvider;
       assert userAgentFactoryProvider != null;
       this.userAgentFactoryProvider = userAgentFactoryProvider;
  }

  public de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider createAlexaEventFactory() {
    // Arguments are evaluated left to right, so the providers are resolved in parameter order. If,
    // say, statusFactoryProvider.get() throws, the hello and token factories have already been
    // obtained but LibraryModule is never called. A null result becomes a NullPointerException
    // carrying the message below.
    return dagger.internal.Preconditions.checkNotNull(
        LibraryModule.createAlexaBonEventFactoryProvider(
            helloFactoryProvider.get(),
            tokenFactoryProvider.get(),
            statusFactoryProvider.get(),
            errorFactoryProvider.get(),
            userAgentFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface type. Each call builds a
   * new instance that holds the given provider references directly.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider> create(
      javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaHelloFactory> helloFactoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaTokenFactory> tokenFactoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaStatusFactory> statusFactoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaExternalErrorFactory> errorFactoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.a4a.alexa.factory.IIpaMobileClientUserAgentFactory> userAgentFactoryProvider) {  
    return new AlexaEventFactoryProviderFactory(
        helloFactoryProvider, tokenFactoryProvider, statusFactoryProvider, errorFactoryProvider, userAgentFactoryProvider);
  }
}
