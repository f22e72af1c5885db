/*
 * Supplies an ExecutionListViewModel from RemoteEventModule.createEvents, feeding it seven
 * injected dependencies. The factory stores the module and one Provider per dependency, and
 * nothing is resolved until provide runs. Each provide call asks every provider once, so each call
 * returns a fresh view model built from freshly fetched inputs.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteEventServiceFactory implements Factory<ExecutionListViewModel> {
  /**
   * The module whose createEvents does the construction. It has no fields, so sharing one instance
   * carries no state.
   */
  private final RemoteEventModule module;

  /**
   * The CompositeDisposable is fetched anew on each call, so whether view models share one depends
   * on what this provider returns.
   */
  private final Provider<CompositeDisposable> compositeDisposable;

  private final Provider<VehicleRepository> vehicle;

  private final Provider<ExecutionStorage> executionStorage;

  private final Provider<ExecutionManager> executionManager;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<AddressFinder> addressFinder;

  private final Provider<Logger> logger;

  public RemoteEventServiceFactory(
      RemoteEventModule module,
      Provider<CompositeDisposable> compositeDisposable,
      Provider<VehicleRepository> vehicle,
      Provider<ExecutionStorage> executionStorage,
      Provider<ExecutionManager> executionManager,
      Provider<LocaleProvider> localeProvider,
      Provider<AddressFinder> addressFinder,
      Provider<Logger> logger) {
    // These checks run only with JVM assertions enabled. Without them, a null provider is accepted
    // and fails at its first get inside provide.
    assert module != null;
    this.module = module;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert vehicle != null;
    this.vehicle = vehicle;
    assert executionStorage != null;
    this.executionStorage = executionStorage;
    assert executionManager != null;
    this.executionManager = executionManager;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert addressFinder != null;
    this.addressFinder = addressFinder;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public ExecutionListViewModel get() {
    // get returns the same result as provide and exists to meet the javax.inject.Provider contract
    // that Factory extends.
    return provide();
  }

  public ExecutionListViewModel provide() {
    // Providers are called left to right, from compositeDisposable to logger. If one throws, the
    // later ones are not called and no view model is built. A null from createEvents becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createEvents(
            compositeDisposable.get(),
            vehicle.get(),
            executionStorage.get(),
            executionManager.get(),
            localeProvider.get(),
            addressFinder.get(),
            logger.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionListViewModel> create(
      RemoteEventModule module,
      Provider<CompositeDisposable> compositeDisposable,
      Provider<VehicleRepository> vehicle,
      Provider<ExecutionStorage> executionStorage,
      Provider<ExecutionManager> executionManager,
      Provider<LocaleProvider> localeProvider,
      Provider<AddressFinder> addressFinder,
      Provider<Logger> logger) {
    // Argument order matches the constructor; the types of vehicle, executionStorage and executionManager
    // differ, so a swap among them would not compile.
    return new RemoteEventServiceFactory(
        module,
        compositeDisposable,
        vehicle,
        executionStorage,
        executionManager,
        localeProvider,
        addressFinder,
        logger);
  }
}
