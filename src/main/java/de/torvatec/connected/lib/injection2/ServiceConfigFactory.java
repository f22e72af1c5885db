/*
 * Supplies a ProfileContract by fetching a LoginState, a Relay of LogoutReason, Analytics, Android
 * Resources and a PortalUrlProvider, then passing them to NavigationModule.provideNavigation. The
 * factory holds only providers, so each get resolves all five inputs again and returns whatever
 * provideNavigation builds.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.portalurl.gateway.PortalUrlProvider;
import de.torvatec.connected.lib.profile.viewmodel.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceConfigFactory implements Factory<ProfileContract> {
  private final Provider<LoginState> loginState;

  /**
   * The relay is fetched through a Provider like the other inputs, so which relay instance is used
   * depends on what that provider returns on each call.
   */
  private final Provider<Relay<LogoutReason>> logoutReasonRelay;

  private final Provider<Analytics> analytics;

  private final Provider<Resources> resources;

  private final Provider<PortalUrlProvider> portalUrlProvider;

  public ServiceConfigFactory(
      Provider<LoginState> loginState,
      Provider<Relay<LogoutReason>> logoutReasonRelay,
      Provider<Analytics> analytics,
      Provider<Resources> resources,
      Provider<PortalUrlProvider> portalUrlProvider) {
    // These asserts guard only when assertions are enabled. Otherwise a null provider fails at its
    // get inside provide.
    assert loginState != null;
    this.loginState = loginState;
    assert logoutReasonRelay != null;
    this.logoutReasonRelay = logoutReasonRelay;
    assert analytics != null;
    this.analytics = analytics;
    assert resources != null;
    this.resources = resources;
    assert portalUrlProvider != null;
    this.portalUrlProvider = portalUrlProvider;
  }

  @Override
  public ProfileContract get() {
    return provide();
  }

  public ProfileContract provide() {
    return Preconditions.checkNotNull(
        NavigationModule.provideNavigation(
            loginState.get(),
            logoutReasonRelay.get(),
            analytics.get(),
            resources.get(),
            portalUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract> create(
      Provider<LoginState> loginState,
      Provider<Relay<LogoutReason>> logoutReasonRelay,
      Provider<Analytics> analytics,
      Provider<Resources> resources,
      Provider<PortalUrlProvider> portalUrlProvider) {
    return new ServiceConfigFactory(loginState, logoutReasonRelay, analytics, resources, portalUrlProvider);
  }
}
