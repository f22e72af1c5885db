/*
 * Supplies a CategoryProvider on request. It pulls a car-cloud helper and a toggle repository from
 * their providers and passes them to ServiceProviders.newDestinationService. Each get() builds a
 * new instance, and nothing is cached here.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.destinations.source.categories.CategoryProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

public final class DestinationServiceFactory implements dagger.internal.Factory<CategoryProvider> {

  private final javax.inject.Provider<de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper> carCloudProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider;

  @Override
  public CategoryProvider get() {
    return createDestinationService();
  }

  public DestinationServiceFactory(javax.inject.Provider<CarCloudHelper> carCloudProvider, javax.inject.Provider<ToggleRepository> toggleRepositoryProvider) {
    // Assertions run only when enabled on the JVM. Otherwise a null provider is stored and fails
    // with a NullPointerException at the first get().
    assert carCloudProvider != null;
    this.carCloudProvider = carCloudProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
  }

  public CategoryProvider createDestinationService() {
    // Both providers are queried on every call. checkNotNull throws a NullPointerException
    // carrying this message if the builder returns null.
    return dagger.internal.Preconditions.checkNotNull(
      ServiceProviders.newDestinationService(carCloudProvider.get(), toggleRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CategoryProvider> create(javax.inject.Provider<CarCloudHelper> carCloudProvider,
                                                 javax.inject.Provider<ToggleRepository> toggleRepositoryProvider) {
    return new DestinationServiceFactory(carCloudProvider, toggleRepositoryProvider);
  }
}
