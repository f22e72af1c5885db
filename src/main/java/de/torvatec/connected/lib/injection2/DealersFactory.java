/*
 * Supplies a DealerGateway as a Dagger Factory by passing the values of five providers to the
 * static PointsOfInterestModule.createDealersService. Because that method is static, no module
 * instance is stored. Each get() reads all five providers again and returns whatever the module
 * method builds, failing instead of returning null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class DealersFactory implements Factory<DealerGateway> {
  private final Provider<RequestHeaderSource> requestHeaderSourceProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<LoginState> accountProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<DealersApi> dealersApiProvider;

  public DealersFactory(
      Provider<RequestHeaderSource> requestHeaderSourceProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<LoginState> accountProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<DealersApi> dealersApiProvider) {
    // These assertion checks only take effect with assertions enabled. Otherwise null providers
    // are stored and fail with a NullPointerException on the first get().
    assert requestHeaderSourceProvider != null;
    this.requestHeaderSourceProvider = requestHeaderSourceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert dealersApiProvider != null;
    this.dealersApiProvider = dealersApiProvider;
  }

  @Override
  public DealerGateway get() {
    return provideDealers();
  }

  /**
   * Providers are read left to right in field order, and a throwing provider stops the later ones
   * from running. checkNotNull then throws a NullPointerException with the message below if
   * createDealersService returns null.
   */
  public DealerGateway provideDealers() {
    return
        Preconditions.checkNotNull(
            PointsOfInterestModule.createDealersService(
                    requestHeaderSourceProvider.get(),
                    vehicleProvider.get(),
                    accountProvider.get(),
                    localeProviderProvider.get(),
                    dealersApiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor with no extra logic; each call returns a new factory over the same
   * providers.
   */
  public static Factory<DealerGateway> create(
      Provider<RequestHeaderSource> requestHeaderSourceProvider,
      Provider<VehicleRepository> vehicleProvider,
      Provider<LoginState> accountProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<DealersApi> dealersApiProvider) {
    return
        new DealersFactory(
            requestHeaderSourceProvider,
            vehicleProvider,
            accountProvider,
            localeProviderProvider,
            dealersApiProvider);
  }
}
