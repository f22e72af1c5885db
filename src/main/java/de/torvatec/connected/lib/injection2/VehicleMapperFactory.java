/*
 * Produces the VehicleMappingViewModel2 by reading twelve providers and passing their values, in
 * declared order, to provideVehicleMapper on the held VehicleMappingModule2. Unlike the static
 * login factories, it needs a module instance, because that module carries the enabled flag placed
 * in front of the twelve arguments. Every get() rebuilds the view model and re-reads each
 * provider. The view model receives both an RxJava 1 CompositeSubscription and an RxJava 2
 * CompositeDisposable.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel2;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import javax.inject.Provider;

public final class VehicleMapperFactory implements Factory<VehicleMappingViewModel2> {
  /**
   * A plain instance rather than a provider, so all view models from this factory share its
   * enabled value.
   */
  private final VehicleMappingModule2 vehicleMappingModule;

  private final Provider<OnboardingProvider> onboardingProviderProvider;

  /**
   * Supplies a VehicleProfileStore, the second argument to provideVehicleMapper.
   */
  private final Provider<VehicleProfileStore> vehicleAttributesProvider;

  /**
   * Supplies a VehicleMappingService, the third argument.
   */
  private final Provider<VehicleMappingService> vehicleIdentifierProvider;

  private final Provider<VehicleImageProvider> vehicleImageProviderProvider;

  /**
   * Provides the TokenRefresher, the fifth argument.
   */
  private final Provider<TokenRefresher> tokenRefreshProvider;

  /**
   * Another doubled provider name: it yields a SchedulerProvider, the sixth argument.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * ErrorMessageMapper goes seventh, before Resources and Analytics.
   */
  private final Provider<ErrorMessageMapper> errorMessageMapperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  /**
   * Two scheduler types are injected: CompositeSubscription and CompositeDisposable. They are distinct types and cannot
   * be swapped without a compile error.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  /**
   * RxJava 2 container, the eleventh argument, right after the RxJava 1 CompositeSubscription;
   * these two hold subscriptions and disposables, while scheduling comes from the separate
   * SchedulerProvider.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * Last of the twelve values passed to provideVehicleMapper.
   */
  private final Provider<ToggleRepository> toggleRepositoryProvider;

  /**
   * Same as createVehicleMapper; each call returns a new view model.
   */
  @Override
  public VehicleMappingViewModel2 get() {
    return createVehicleMapper();
  }

  public VehicleMapperFactory(
      VehicleMappingModule2 vehicleMappingModule,
      Provider<OnboardingProvider> onboardingProviderProvider,
      Provider<VehicleProfileStore> vehicleAttributesProvider,
      Provider<VehicleMappingService> vehicleIdentifierProvider,
      Provider<VehicleImageProvider> vehicleImageProviderProvider,
      Provider<TokenRefresher> tokenRefreshProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<ToggleRepository> toggleRepositoryProvider) {
    // The asserts run only when assertions are enabled; otherwise nulls pass into the fields and
    // fail at the first get().
    assert vehicleMappingModule != null;
    this.vehicleMappingModule = vehicleMappingModule;
    assert onboardingProviderProvider != null;
    this.onboardingProviderProvider = onboardingProviderProvider;
    assert vehicleAttributesProvider != null;
    this.vehicleAttributesProvider = vehicleAttributesProvider;
    assert vehicleIdentifierProvider != null;
    this.vehicleIdentifierProvider = vehicleIdentifierProvider;
    assert vehicleImageProviderProvider != null;
    this.vehicleImageProviderProvider = vehicleImageProviderProvider;
    assert tokenRefreshProvider != null;
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert errorMessageMapperProvider != null;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
  }

  public VehicleMappingViewModel2 createVehicleMapper() {
    // Twelve provider reads in the exact order of provideVehicleMapper. Because all twelve types
    // differ, a swapped pair fails to compile; a null view model is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
      vehicleMappingModule.provideVehicleMapper(onboardingProviderProvider.get(), vehicleAttributesProvider.get(), vehicleIdentifierProvider.get(), vehicleImageProviderProvider.get(), tokenRefreshProvider.get(), schedulerProviderProvider.get(), errorMessageMapperProvider.get(), resourcesProvider.get(), analyticsSenderProvider.get(), compositeSubscriptionProvider.get(), compositeDisposableProvider.get(), toggleRepositoryProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards the module and the twelve providers unchanged to the
   * constructor.
   */
  public static Factory<VehicleMappingViewModel2> create(
      VehicleMappingModule2 vehicleMappingModule,
      Provider<OnboardingProvider> onboardingProviderProvider,
      Provider<VehicleProfileStore> vehicleAttributesProvider,
      Provider<VehicleMappingService> vehicleIdentifierProvider,
      Provider<VehicleImageProvider> vehicleImageProviderProvider,
      Provider<TokenRefresher> tokenRefreshProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ErrorMessageMapper> errorMessageMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<ToggleRepository> toggleRepositoryProvider) {
    return new VehicleMapperFactory(vehicleMappingModule, onboardingProviderProvider, vehicleAttributesProvider, vehicleIdentifierProvider, vehicleImageProviderProvider, tokenRefreshProvider, schedulerProviderProvider, errorMessageMapperProvider, resourcesProvider, analyticsSenderProvider, compositeSubscriptionProvider, compositeDisposableProvider, toggleRepositoryProvider);
  }
}
