/*
 * Builds a JourneyApi by passing the motorist API, favorites API and LoginState, each taken from
 * its provider, to the static JourneyModule.provideJourneyRemoteSource. No module instance is
 * needed because that method is static. The three providers are the only state, set once in the
 * constructor or in create().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.favorites.IFavoritesApi;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.journey_management.api2.JourneyApi;

import javax.inject.Provider;

public final class JourneyManagerFactory2 implements Factory {
  private final Provider<IMotoristApi> motoristApiProvider;
  private final Provider<IFavoritesApi> favoritesApiProvider;
  private final Provider<LoginState> loginStateProvider;

  @Override
  public Object get() {
    return provideJourneyManager();
  }

  public JourneyManagerFactory2(Provider<IMotoristApi> motoristApiProvider,
      Provider<IFavoritesApi> favoritesApiProvider,
      Provider<LoginState> loginStateProvider) {
    assert motoristApiProvider != null;
    this.motoristApiProvider = motoristApiProvider;
    assert favoritesApiProvider != null;
    this.favoritesApiProvider = favoritesApiProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  /**
   * The providers are queried on every call, left to right: motorist, favorites, then login state.
   * Each JourneyApi built therefore gets whatever loginStateProvider returns at that moment. A
   * null result throws a NullPointerException with the Preconditions message.
   */
  public JourneyApi provideJourneyManager() {
    return Preconditions.checkNotNull(
        JourneyModule.provideJourneyRemoteSource(motoristApiProvider.get(), favoritesApiProvider.get(), loginStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyApi> create(Provider<IMotoristApi> motoristApiProvider,
      Provider<IFavoritesApi> favoritesApiProvider,
      Provider<LoginState> loginStateProvider) {
    return new JourneyManagerFactory2(motoristApiProvider, favoritesApiProvider, loginStateProvider);
  }
}
