/*
 * Produces the IJsAppCommunicatorService by gathering eight inputs and passing them to
 * JsAppModule.provideCommunicatorService. The inputs are the protocol version, a token-refresh
 * relay, a CDS data hub, an event bus, login state, a JSON parser, a message-factory bundle and a
 * CompositeDisposable. ProtocolVersionFactory, EventBusProvider, JsonParserProvider and
 * ComFactoryProviderFactory produce exactly the Integer, IJsAppEventBus,
 * IJsAppCommunicationJsonParser and JsComFactoryProvider types asked for here. Nothing is cached,
 * so every get() builds a new service from freshly pulled inputs.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.communication.processing.IJsAppCommunicationJsonParser;
import de.torvatec.connected.lib.a4a.carcloud.event_bus.IJsAppEventBus;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.JsComFactoryProvider;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;

public final class JsAppCommunicatorServiceFactory implements Factory {
  private final JsAppModule jsAppModule;
  /**
   * Boxed protocol version, such as ProtocolVersionFactory yields; this class passes it on as an
   * Integer without unboxing it.
   */
  private final Provider<Integer> protocolVersionProvider;
  /**
   * Relay of TokenRefreshResult values; the module hands this same relay object to the
   * JsAppCommunicatorService constructor.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenRefreshProvider;
  private final Provider<ICdsDataHub> cdsDataHubProvider;
  private final Provider<IJsAppEventBus> eventBusProvider;
  private final Provider<LoginState> loginStateProvider;
  private final Provider<IJsAppCommunicationJsonParser> jsonParserProvider;
  private final Provider<JsComFactoryProvider> comFactoryProviderProvider;
  /**
   * CompositeDisposable from its provider; the module passes it to the service as the last
   * constructor argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  @Override
  public Object get() {
    return provideCommunicatorService();
  }

  public JsAppCommunicatorServiceFactory(JsAppModule jsAppModule,
      Provider<Integer> protocolVersionProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenRefreshProvider,
      Provider<ICdsDataHub> cdsDataHubProvider, Provider<IJsAppEventBus> eventBusProvider,
      Provider<LoginState> loginStateProvider,
      Provider<IJsAppCommunicationJsonParser> jsonParserProvider,
      Provider<JsComFactoryProvider> comFactoryProviderProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // The asserts only act when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first get().
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
    assert protocolVersionProvider != null;
    this.protocolVersionProvider = protocolVersionProvider;
    assert tokenRefreshProvider != null;
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert cdsDataHubProvider != null;
    this.cdsDataHubProvider = cdsDataHubProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert jsonParserProvider != null;
    this.jsonParserProvider = jsonParserProvider;
    assert comFactoryProviderProvider != null;
    this.comFactoryProviderProvider = comFactoryProviderProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Inputs are pulled left to right in the module's parameter order. An exception from any
   * provider aborts the call before the service is built. For example, if protocolVersionProvider
   * throws, none of the other seven providers is asked. A null service returned by the module
   * becomes a NullPointerException.
   */
  public IJsAppCommunicatorService provideCommunicatorService() {
    return Preconditions.checkNotNull(
        jsAppModule.provideCommunicatorService(protocolVersionProvider.get(), tokenRefreshProvider.get(), cdsDataHubProvider.get(), eventBusProvider.get(), loginStateProvider.get(), jsonParserProvider.get(), comFactoryProviderProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsAppCommunicatorService> create(JsAppModule jsAppModule,
      Provider<Integer> protocolVersionProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenRefreshProvider,
      Provider<ICdsDataHub> cdsDataHubProvider, Provider<IJsAppEventBus> eventBusProvider,
      Provider<LoginState> loginStateProvider,
      Provider<IJsAppCommunicationJsonParser> jsonParserProvider,
      Provider<JsComFactoryProvider> comFactoryProviderProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new JsAppCommunicatorServiceFactory(jsAppModule, protocolVersionProvider, tokenRefreshProvider, cdsDataHubProvider, eventBusProvider, loginStateProvider, jsonParserProvider, comFactoryProviderProvider, compositeDisposableProvider);
  }
}
