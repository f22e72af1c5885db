/*
 * Implements Dagger's MembersInjector for CdsFuelService, holding one Provider per field and
 * assigning cdsDataHub, disposables and vehicleFuelInfoFactory directly, which works because those
 * fields are package-visible in this package.
 */
package de.torvatec.connected.lib.a4a.cds;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CdsFuelService_MembersInjector
    implements MembersInjector<CdsFuelService> {
  private final Provider<ICdsDataHub> cdsDataHubProvider;

  private final Provider<CompositeSubscription> disposablesProvider;

  private final Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider;

  public CdsFuelService_MembersInjector(
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<CompositeSubscription> disposablesProvider,
      Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider) {
    this.cdsDataHubProvider = cdsDataHubProvider;
    this.disposablesProvider = disposablesProvider;
    this.vehicleFuelInfoFactoryProvider = vehicleFuelInfoFactoryProvider;
  }

  /**
   * A static factory equal to the constructor; it does no checks on the providers.
   */
  public static MembersInjector<CdsFuelService> create(
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<CompositeSubscription> disposablesProvider,
      Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider) {
    return new CdsFuelService_MembersInjector(
        cdsDataHubProvider, disposablesProvider, vehicleFuelInfoFactoryProvider);
  }

  @Override
  public void injectMembers(CdsFuelService instance) {
    // A null instance fails fast. Each call then asks every provider for a value, so whether
    // instances are shared between services depends on each provider's binding.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cdsDataHub = cdsDataHubProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.vehicleFuelInfoFactory = vehicleFuelInfoFactoryProvider.get();
  }

  /**
   * Each of these variants sets one field from its provider and, unlike injectMembers, does not
   * check the instance for null.
   */
  public static void injectCdsDataHub(
      CdsFuelService instance, Provider<ICdsDataHub> cdsDataHubProvider) {
    instance.cdsDataHub = cdsDataHubProvider.get();
  }

  public static void injectDisposables(
      CdsFuelService instance, Provider<CompositeSubscription> disposablesProvider) {
    instance.disposables = disposablesProvider.get();
  }

  public static void injectVehicleFuelInfoFactory(
      CdsFuelService instance,
      Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider) {
    instance.vehicleFuelInfoFactory = vehicleFuelInfoFactoryProvider.get();
  }
}
