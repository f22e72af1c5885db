/*
 * Supplies an IBonAlexaCommunicatorService by reading nine dependencies from injected Providers
 * and passing them to LibraryModule.createBonAlexaCommunicatorService. The constructor stores one
 * Provider for each dependency, and get() delegates to provideAlexaCommunicator. That method calls
 * every Provider's get() on each invocation, so this class caches nothing and any sharing comes
 * from the Providers or the module method. A null result from the module method becomes a
 * NullPointerException through Preconditions.checkNotNull. The static create method is a plain
 * constructor call that takes the same arguments in the same order.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicationEventParser;
import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import javax.inject.Provider;

public final class AlexaCommunicatorFactory implements Factory<IBonAlexaCommunicatorService> {
  /**
   * Supplies the relay of TokenRefreshResult values. It is passed as the first argument to the
   * module method.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenRefreshRelayProvider;

  /**
   * Supplies the Integer passed second to the module method. This class does not check or store
   * the value itself.
   */
  private final Provider<Integer> timeoutProvider;

  private final Provider<TokenRefresher> tokenProvider;

  private final Provider<LoginState> accountProvider;

  private final Provider<IAlexaBonEventFactoryProvider> eventFactoryProvider;

  private final Provider<ICdsDataHub> dataHubProvider;

  private final Provider<IBonAlexaCommunicationEventParser> eventParserProvider;

  private final Provider<RequestHeaderSource> requestHeaderSourceProvider;

  private final Provider<AudioOutputMonitor> audioServiceProvider;

  @Override
  public IBonAlexaCommunicatorService get() {
    return provideAlexaCommunicator();
  }

  /**
   * The asserts run only when the JVM has assertions enabled. Without them, a null Provider is
   * stored silently and fails with a NullPointerException at the first get().
   */
  public AlexaCommunicatorFactory(
      Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenRefreshRelayProvider,
      Provider<Integer> timeoutProvider,
      Provider<TokenRefresher> tokenProvider,
      Provider<LoginState> accountProvider,
      Provider<IAlexaBonEventFactoryProvider> eventFactoryProvider,
      Provider<ICdsDataHub> dataHubProvider,
      Provider<IBonAlexaCommunicationEventParser> eventParserProvider,
      Provider<RequestHeaderSource> requestHeaderSourceProvider,
      Provider<AudioOutputMonitor> audioServiceProvider) {
    assert tokenRefreshRelayProvider != null;
    this.tokenRefreshRelayProvider = tokenRefreshRelayProvider;
    assert timeoutProvider != null;
    this.timeoutProvider = timeoutProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert eventFactoryProvider != null;
    this.eventFactoryProvider = eventFactoryProvider;
    assert dataHubProvider != null;
    this.dataHubProvider = dataHubProvider;
    assert eventParserProvider != null;
    this.eventParserProvider = eventParserProvider;
    assert requestHeaderSourceProvider != null;
    this.requestHeaderSourceProvider = requestHeaderSourceProvider;
    assert audioServiceProvider != null;
    this.audioServiceProvider = audioServiceProvider;
  }

  public IBonAlexaCommunicatorService provideAlexaCommunicator() {
    // Each call reads all nine Providers afresh, in the order that must match the parameters of
    // createBonAlexaCommunicatorService. If any Provider throws, no communicator is built and the
    // exception propagates to the caller of get().
    return Preconditions.checkNotNull(
        LibraryModule.createBonAlexaCommunicatorService(
            tokenRefreshRelayProvider.get(),
            timeoutProvider.get(),
            tokenProvider.get(),
            accountProvider.get(),
            eventFactoryProvider.get(),
            dataHubProvider.get(),
            eventParserProvider.get(),
            requestHeaderSourceProvider.get(),
            audioServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call. There is no shared instance, because each instance holds
   * its own set of Providers.
   */
  public static Factory<IBonAlexaCommunicatorService> create(
      Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenRefreshRelayProvider,
      Provider<Integer> timeoutProvider,
      Provider<TokenRefresher> tokenProvider,
      Provider<LoginState> accountProvider,
      Provider<IAlexaBonEventFactoryProvider> eventFactoryProvider,
      Provider<ICdsDataHub> dataHubProvider,
      Provider<IBonAlexaCommunicationEventParser> eventParserProvider,
      Provider<RequestHeaderSource> requestHeaderSourceProvider,
      Provider<AudioOutputMonitor> audioServiceProvider) {
    return new AlexaCommunicatorFactory(
        tokenRefreshRelayProvider,
        timeoutProvider,
        tokenProvider,
        accountProvider,
        eventFactoryProvider,
        dataHubProvider,
        eventParserProvider,
        requestHeaderSourceProvider,
        audioServiceProvider);
  }
}
