/*
 * Supplies LoginService by passing an AuthService, a VehicleInfoLoader, an AgentRepository and a
 * relay of session events into the static LoginModule.provideLoginInteractor. No module instance
 * is kept, because that method is static. The relay carries
 * de.torvatec.connected.lib.common.session.LoginState, a different type from the
 * account.state.LoginState used by the legal and login presenter factories, so the two bindings
 * are not interchangeable.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.auth.service.AuthService;
import de.torvatec.connected.lib.common.session.LoginState;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.vehicle.sync.VehicleInfoLoader;
import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<LoginService> {
  /**
   * Despite the field name, this holds an AuthService provider; its value becomes the first
   * argument, authService.
   */
  private final Provider<AuthService> loginServiceProvider;

  private final Provider<VehicleInfoLoader> vehicleInfoLoaderProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  /**
   * Relay of session LoginState events, passed last as eventRelay.
   */
  private final Provider<com.jakewharton.rxrelay2.Relay<LoginState>> eventRelayProvider;

  @Override
  public LoginService get() {
    return createLoginInteractor();
  }

  public LoginInteractorFactory(
      Provider<AuthService> loginServiceProvider,
      Provider<VehicleInfoLoader> vehicleInfoLoaderProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<com.jakewharton.rxrelay2.Relay<LoginState>> eventRelayProvider) {
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert vehicleInfoLoaderProvider != null;
    this.vehicleInfoLoaderProvider = vehicleInfoLoaderProvider;
    assert agentRepositoryProvider != null;
    this.agentRepositoryProvider = agentRepositoryProvider;
    assert eventRelayProvider != null;
    this.eventRelayProvider = eventRelayProvider;
  }

  public LoginService createLoginInteractor() {
    // Four provider reads in parameter order; each call yields a new LoginServiceImpl, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
      LoginModule.provideLoginInteractor(loginServiceProvider.get(), vehicleInfoLoaderProvider.get(), agentRepositoryProvider.get(), eventRelayProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(
      Provider<AuthService> loginServiceProvider,
      Provider<VehicleInfoLoader> vehicleInfoLoaderProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<com.jakewharton.rxrelay2.Relay<LoginState>> eventRelayProvider) {
    return new LoginInteractorFactory(loginServiceProvider, vehicleInfoLoaderProvider, agentRepositoryProvider, eventRelayProvider);
  }
}
