/*
 * Each get() asks the injected provider for the current LoginState, passes it to
 * AppModule2.createAccountAdapter and returns the result only if it is non-null. No
 * LoggedInViewModel is kept, so every call goes through createAccountAdapter again.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.LoggedInViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for LoggedInViewModel built from the LoginState via AppModule2.createAccountAdapter.
 */
public final class AnalyticsEventProvider implements Factory<LoggedInViewModel> {  
  /**
   * Held as a provider rather than a LoginState, so the state is looked up at each get() and is
   * not fixed when the factory is built.
   */
  private final javax.inject.Provider<LoginState> loginStateProvider;

  public AnalyticsEventProvider(javax.inject.Provider<LoginState> loginStateProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException on the first get().
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public LoggedInViewModel get() {  
    return Preconditions.checkNotNull(
        AppModule2.createAccountAdapter(loginStateProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory; a caller that wants one shared factory must keep the returned
   * object.
   */
  public static Factory<LoggedInViewModel> create(javax.inject.Provider<LoginState> loginStateProvider) {  
    return new AnalyticsEventProvider(loginStateProvider);
  }
}
