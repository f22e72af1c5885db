/*
 * Supplies a NavigationDrawerIntroState by reading a LoginState and RsuSettings from their
 * providers and passing them to NavigationDrawerModule.createNavigationDrawerService, which builds
 * a new NavigationDrawerIntroStateImpl on each call. get() and provideNavigationDrawerService() do
 * the same work, and neither caches.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.navigation_drawer.intro.NavigationDrawerIntroState;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.account.state.LoginState;
import javax.inject.Provider;

public final class NavigationDrawerServiceFactory implements Factory<NavigationDrawerIntroState> {
  private final NavigationDrawerModule module;

  private final Provider<LoginState> loginStateProvider;

  private final Provider<RsuSettings> rsuSharedPreferencesWrapperProvider;

  public NavigationDrawerServiceFactory(
      NavigationDrawerModule module,
      Provider<LoginState> loginStateProvider,
      Provider<RsuSettings> rsuSharedPreferencesWrapperProvider) {
    // These assertions run only when enabled at runtime; otherwise a null provider fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert rsuSharedPreferencesWrapperProvider != null;
    this.rsuSharedPreferencesWrapperProvider = rsuSharedPreferencesWrapperProvider;
  }

  @Override
  public NavigationDrawerIntroState get() {
    return provideNavigationDrawerService();
  }

  public static Factory<NavigationDrawerIntroState> create(
      NavigationDrawerModule module,
      Provider<LoginState> loginStateProvider,
      Provider<RsuSettings> rsuSharedPreferencesWrapperProvider) {
    return new NavigationDrawerServiceFactory(
        module, loginStateProvider, rsuSharedPreferencesWrapperProvider);
  }

  public NavigationDrawerIntroState provideNavigationDrawerService() {
    // The login state is fetched before the RSU settings. A null from either fails in the module's
    // Intrinsics check, and a null result fails here.
    return Preconditions.checkNotNull(
        module.createNavigationDrawerService(
            loginStateProvider.get(), rsuSharedPreferencesWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
