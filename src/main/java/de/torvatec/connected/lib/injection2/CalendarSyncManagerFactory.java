/*
 * Produces a CalendarChangeHandler for each request. It reads a LoginState, TokenRefreshStore,
 * Analytics and Relay<kotlin.Unit> from their providers and passes them, in that order, to the
 * static CalendarModule.createCalendarSyncManager. No instance is cached, so each get() pulls from
 * all four providers again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.jakewharton.rxrelay2.Relay;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStore;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeHandler;
import javax.inject.Provider;

public final class CalendarSyncManagerFactory implements Factory<CalendarChangeHandler> {
  private final Provider<LoginState> accountProvider;

  private final Provider<TokenRefreshStore> tokenRefreshProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * CalendarSyncServiceFactory takes the same relay type. Whichever relay this provider returns is
   * passed on unchanged as the last argument.
   */
  private final Provider<Relay<kotlin.Unit>> syncTriggerProvider;

  public CalendarSyncManagerFactory(Provider<LoginState> accountProvider, Provider<TokenRefreshStore> tokenRefreshProvider, Provider<Analytics> analyticsProvider, Provider<Relay<kotlin.Unit>> syncTriggerProvider) {
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert tokenRefreshProvider != null;
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert syncTriggerProvider != null;
    this.syncTriggerProvider = syncTriggerProvider;
  }

  @Override
  public CalendarChangeHandler get() {
    return createCalendarSyncManager();
  }

  public CalendarChangeHandler createCalendarSyncManager() {
    // The providers are invoked left to right before the module runs. A null result becomes a
    // NullPointerException with the quoted message, though the module as shown always returns a
    // new handler.
    return Preconditions.checkNotNull(CalendarModule.createCalendarSyncManager(accountProvider.get(), tokenRefreshProvider.get(), analyticsProvider.get(), syncTriggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarChangeHandler> create(Provider<LoginState> accountProvider, Provider<TokenRefreshStore> tokenRefreshProvider, Provider<Analytics> analyticsProvider, Provider<Relay<kotlin.Unit>> syncTriggerProvider) {  
    return new CalendarSyncManagerFactory(accountProvider, tokenRefreshProvider, analyticsProvider, syncTriggerProvider);
  }

}
