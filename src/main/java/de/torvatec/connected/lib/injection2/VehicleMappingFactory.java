/*
 * Dagger factory that builds a VehicleMappingViewModel from eleven injected dependencies through
 * VehicleMappingModule.provideVehicleMappingInteractor. The providers are stored at construction,
 * by create() or the public constructor, and none is resolved until get(). Each get() resolves all
 * of them in parameter order, calls the module method afresh and rejects a null result. Any
 * sharing of the view model therefore has to come from the providers or the module, not from this
 * class.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;
import javax.inject.Provider;

public final class VehicleMappingFactory implements Factory<VehicleMappingViewModel> {
  /**
   * The class holds providers rather than instances, so each get() can receive new dependency
   * objects if the providers supply them.
   */
  private final Provider<VehicleRepository> vehicleRepository;

  private final Provider<VehicleMappingService> vehicleMappingService;

  private final Provider<VehicleStorage> vehicleStorage;

  private final Provider<VehicleProfileStore> vehicleProfileStore;

  private final Provider<VehicleImageProvider> vehicleImageProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ErrorMessageMapper> errorMessageMapper;

  private final Provider<Analytics> analytics;

  /**
   * Supplies the EgoModelManager for the view model; VehicleModule.createVehicleDetailsService
   * takes the same type.
   */
  private final Provider<EgoModelManager> egoModelManager;

  /**
   * RxJava 1 container; its type differs from the RxJava 2 container below, so swapping the two in
   * a call fails to compile.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscription;

  /**
   * RxJava 2 CompositeDisposable from io.reactivex; among these factories, only this one takes
   * both kinds of container.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  public VehicleMappingFactory(
      Provider<VehicleRepository> vehicleRepository,
      Provider<VehicleMappingService> vehicleMappingService,
      Provider<VehicleStorage> vehicleStorage,
      Provider<VehicleProfileStore> vehicleProfileStore,
      Provider<VehicleImageProvider> vehicleImageProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorMessageMapper> errorMessageMapper,
      Provider<Analytics> analytics,
      Provider<EgoModelManager> egoModelManager,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscription,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable) {
    // These asserts do nothing unless assertions are enabled, so in a normal build a null provider
    // is stored and get() throws when it dereferences it.
    assert vehicleRepository != null;
    this.vehicleRepository = vehicleRepository;
    assert vehicleMappingService != null;
    this.vehicleMappingService = vehicleMappingService;
    assert vehicleStorage != null;
    this.vehicleStorage = vehicleStorage;
    assert vehicleProfileStore != null;
    this.vehicleProfileStore = vehicleProfileStore;
    assert vehicleImageProvider != null;
    this.vehicleImageProvider = vehicleImageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert errorMessageMapper != null;
    this.errorMessageMapper = errorMessageMapper;
    assert analytics != null;
    this.analytics = analytics;
    assert egoModelManager != null;
    this.egoModelManager = egoModelManager;
    assert compositeSubscription != null;
    this.compositeSubscription = compositeSubscription;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
  }

  @Override
  public VehicleMappingViewModel get() {
    return provideVehicleMappingModel();
  }

  /**
   * Both CompositeSubscription and CompositeDisposable providers are passed last and in this order, matching the module
   * method's signature.
   */
  public VehicleMappingViewModel provideVehicleMappingModel() {
    // All eleven get() calls run left to right before the module method runs. If, say,
    // schedulerProvider.get() throws, errorMessageMapper and the providers after it are never
    // asked. A null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(VehicleMappingModule.provideVehicleMappingInteractor(
        vehicleRepository.get(), 
        vehicleMappingService.get(), 
        vehicleStorage.get(), 
        vehicleProfileStore.get(), 
        vehicleImageProvider.get(), 
        schedulerProvider.get(), 
        errorMessageMapper.get(), 
        analytics.get(), 
        egoModelManager.get(), 
        compositeSubscription.get(), 
        compositeDisposable.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same parameters in the same order as the constructor and only forwards them, so the
   * two can be used interchangeably.
   */
  public static Factory<VehicleMappingViewModel> create(
      Provider<VehicleRepository> vehicleRepository,
      Provider<VehicleMappingService> vehicleMappingService,
      Provider<VehicleStorage> vehicleStorage,
      Provider<VehicleProfileStore> vehicleProfileStore,
      Provider<VehicleImageProvider> vehicleImageProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorMessageMapper> errorMessageMapper,
      Provider<Analytics> analytics,
      Provider<EgoModelManager> egoModelManager,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscription,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable) {
    return new VehicleMappingFactory(
        vehicleRepository,
        vehicleMappingService,
        vehicleStorage,
        vehicleProfileStore,
        vehicleImageProvider,
        schedulerProvider,
        errorMessageMapper,
        analytics,
        egoModelManager,
        compositeSubscription,
        compositeDisposable);
  }
}
