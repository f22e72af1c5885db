/*
 * Dagger factory that builds a VinEntryViewModel through
 * VehicleMappingModule.provideVehicleMappingPresenter. Construction, through create() or the
 * public constructor, only stores the providers, and nothing is resolved at that point. Each get()
 * resolves all of them, calls the module method again and rejects a null result, so the factory
 * keeps no view model between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VinEntryViewModel;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import javax.inject.Provider;

public final class SimpleVehicleMappingFactory implements Factory<VinEntryViewModel> {
  private final Provider<VehicleMappingService> vehicleMappingService;

  private final Provider<VehicleProfileStore> vehicleProfileStore;

  private final Provider<ErrorMessageMapper> errorMessageMapper;

  private final Provider<Analytics> analytics;

  /**
   * This is the RxJava 1 container from rx.subscriptions, a different type from the RxJava 2
   * CompositeDisposable that VehicleMappingFactory also takes.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscription;

  public SimpleVehicleMappingFactory(
      Provider<VehicleMappingService> vehicleMappingService,
      Provider<VehicleProfileStore> vehicleProfileStore,
      Provider<ErrorMessageMapper> errorMessageMapper,
      Provider<Analytics> analytics,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscription) {
    // Each assert runs only with assertions enabled, so in a normal build a null provider passes
    // here and fails later inside get().
    assert vehicleMappingService != null;
    this.vehicleMappingService = vehicleMappingService;
    assert vehicleProfileStore != null;
    this.vehicleProfileStore = vehicleProfileStore;
    assert errorMessageMapper != null;
    this.errorMessageMapper = errorMessageMapper;
    assert analytics != null;
    this.analytics = analytics;
    assert compositeSubscription != null;
    this.compositeSubscription = compositeSubscription;
  }

  @Override
  public VinEntryViewModel get() {
    return provideSimpleVehicleMapping();
  }

  public VinEntryViewModel provideSimpleVehicleMapping() {
    // Java evaluates the arguments left to right, so the providers are resolved in this order. A
    // provider that throws stops every one after it, and a null result from the module throws with
    // the message below.
    return Preconditions.checkNotNull(VehicleMappingModule.provideVehicleMappingPresenter(
        vehicleMappingService.get(), 
        vehicleProfileStore.get(), 
        errorMessageMapper.get(), 
        analytics.get(), 
        compositeSubscription.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VinEntryViewModel> create(
      Provider<VehicleMappingService> vehicleMappingService,
      Provider<VehicleProfileStore> vehicleProfileStore,
      Provider<ErrorMessageMapper> errorMessageMapper,
      Provider<Analytics> analytics,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscription) {
    return new SimpleVehicleMappingFactory(
        vehicleMappingService,
        vehicleProfileStore,
        errorMessageMapper,
        analytics,
        compositeSubscription);
  }
}
