/*
 * A Dagger members injector that fills the five package-visible dependency fields of
 * VehicleUserLocationProvider from javax.inject providers. It stores one provider per field.
 * injectMembers pulls a value from every provider on each call, while each static inject method
 * sets just one field from the provider it is given.
 */
package de.torvatec.connected.lib.a4a.common.location;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VehicleUserLocationProvider_MembersInjector implements MembersInjector<VehicleUserLocationProvider> {
  private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;

  private final Provider<LocationSource2> userLocationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ICdsDataHub> cdsDataHubProvider;

  /**
   * The providers are only stored here; no dependency is resolved until injection.
   */
  public VehicleUserLocationProvider_MembersInjector(
      Provider<ICdsNavigationService> cdsNavigationServiceProvider,
      Provider<LocationSource2> userLocationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ICdsDataHub> cdsDataHubProvider) {
    this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
    this.userLocationProvider = userLocationProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.cdsDataHubProvider = cdsDataHubProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<VehicleUserLocationProvider> create(
      Provider<ICdsNavigationService> cdsNavigationServiceProvider,
      Provider<LocationSource2> userLocationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ICdsDataHub> cdsDataHubProvider) {
    return new VehicleUserLocationProvider_MembersInjector(
        cdsNavigationServiceProvider,
        userLocationProvider,
        schedulerProvider,
        compositeDisposableProvider,
        cdsDataHubProvider);
  }

  @Override
  public void injectMembers(VehicleUserLocationProvider instance) {
    // A null instance fails before any provider is called, so no provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injection, in this field order. Whether it yields a
    // shared or a new object is decided by the provider.
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
    instance.userLocationProvider = userLocationProvider.get();
    instance.schedulerProvider = schedulerProvider.get();
    // This is the CompositeDisposable that the location provider adds its subscription to in
    // highFive and clears in mopUp.
    instance.compositeDisposable = compositeDisposableProvider.get();
    instance.cdsDataHub = cdsDataHubProvider.get();
  }

  /**
   * Sets only this field and calls its provider once, leaving the other fields as they were.
   */
  public static void injectCdsNavigationService(VehicleUserLocationProvider instance,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
  }

  public static void injectUserLocationProvider(VehicleUserLocationProvider instance,
      Provider<LocationSource2> userLocationProvider) {
    instance.userLocationProvider = userLocationProvider.get();
  }

  public static void injectSchedulerProvider(VehicleUserLocationProvider instance,
      Provider<SchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectCompositeDisposable(VehicleUserLocationProvider instance,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    instance.compositeDisposable = compositeDisposableProvider.get();
  }

  public static void injectCdsDataHub(VehicleUserLocationProvider instance,
      Provider<ICdsDataHub> cdsDataHubProvider) {
    instance.cdsDataHub = cdsDataHubProvider.get();
  }
}
