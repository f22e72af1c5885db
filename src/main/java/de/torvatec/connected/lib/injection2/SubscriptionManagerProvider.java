/*
 * Builds a Session2 from four rxrelay2 relays and an account LoginState via
 * AppModule2.createStateStore, reading all five providers on each get(). Two LoginState types meet
 * here: the imported one from account.state, and the one from common.session carried by the login
 * relay. The second must be written in full, because the import already takes the simple name.
 * None of the five values is kept between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.session.Session2;

public final class SubscriptionManagerProvider implements Factory<Session2> {  
  /**
   * This provider and appActiveRelayProvider have the same type, so only the argument position tells them
   * apart.
   */
  private final javax.inject.Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> appStartedRelayProvider;
  /**
   * Its relay carries the session LoginState, which is a different type from the account
   * LoginState in loginStateProvider, so swapping these two would not compile.
   */
  private final javax.inject.Provider<com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState>> loginStateRelayProvider;
  /**
   * Yields a Relay<Boolean>, which is passed third to createStateStore.
   */
  private final javax.inject.Provider<com.jakewharton.rxrelay2.Relay<Boolean>> booleanProvider;
  /**
   * Goes fourth to createStateStore, after the Boolean relay and before the account LoginState.
   */
  private final javax.inject.Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> appActiveRelayProvider;
  /**
   * Provider of the account LoginState, the last argument; AnalyticsEventProvider builds a
   * LoggedInViewModel from this same type.
   */
  private final javax.inject.Provider<LoginState> loginStateProvider;

  public SubscriptionManagerProvider(javax.inject.Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> appStartedRelayProvider, javax.inject.Provider<com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState>> loginStateRelayProvider, javax.inject.Provider<com.jakewharton.rxrelay2.Relay<Boolean>> booleanProvider, javax.inject.Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> appActiveRelayProvider, javax.inject.Provider<LoginState> loginStateProvider) {  
    // With assertions disabled, each of these five checks is skipped, and a null provider is only
    // found at get().
    assert appStartedRelayProvider != null;
    this.appStartedRelayProvider = appStartedRelayProvider;
    assert loginStateRelayProvider != null;
    this.loginStateRelayProvider = loginStateRelayProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert appActiveRelayProvider != null;
    this.appActiveRelayProvider = appActiveRelayProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public Session2 get() {  
    // The argument order must match createStateStore exactly: swapping appStartedRelayProvider and
    // appActiveRelayProvider still compiles but passes the streams to the wrong parameters. A null result
    // throws.
    return Preconditions.checkNotNull(
        AppModule2.createStateStore(appStartedRelayProvider.get(), loginStateRelayProvider.get(), booleanProvider.get(), appActiveRelayProvider.get(), loginStateProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Session2> create(javax.inject.Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> appStartedRelayProvider, javax.inject.Provider<com.jakewharton.rxrelay2.Relay<de.torvatec.connected.lib.common.session.LoginState>> loginStateRelayProvider, javax.inject.Provider<com.jakewharton.rxrelay2.Relay<Boolean>> booleanProvider, javax.inject.Provider<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> appActiveRelayProvider, javax.inject.Provider<LoginState> loginStateProvider) {  
    // Arguments pass straight through in constructor order, so the parameter order of create() is
    // the order the call to createStateStore depends on.
    return new SubscriptionManagerProvider(appStartedRelayProvider, loginStateRelayProvider, booleanProvider, appActiveRelayProvider, loginStateProvider);
  }
}
