/*
 * A Dagger MembersInjector that fills CdsMetaService's three package-private dependency fields
 * (the data hub, the CompositeSubscription and the meta info factory) from the Providers passed at
 * construction. injectMembers sets all three at once, while each static inject method sets one
 * field from the provider it is given.
 */
package de.torvatec.connected.lib.a4a.cds;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CdsMetaService_MembersInjector implements MembersInjector<CdsMetaService> {
  private final Provider<ICdsDataHub> cdsDataHubProvider;
  private final Provider<CompositeSubscription> disposablesProvider;
  private final Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider;

  public CdsMetaService_MembersInjector(
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<CompositeSubscription> disposablesProvider,
      Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider) {  
    this.cdsDataHubProvider = cdsDataHubProvider;
    this.disposablesProvider = disposablesProvider;
    this.vehicleMetaInfoFactoryProvider = vehicleMetaInfoFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the three providers in the same
   * order.
   */
  public static MembersInjector<CdsMetaService> create(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> disposablesProvider, Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider) {
    return new CdsMetaService_MembersInjector(cdsDataHubProvider, disposablesProvider, vehicleMetaInfoFactoryProvider);
  }

  @Override
  public void injectMembers(CdsMetaService instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on its provider, so whether the hub or the CompositeSubscription is
    // shared with other services depends on how that provider is bound.
    instance.cdsDataHub = cdsDataHubProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.vehicleMetaInfoFactory = vehicleMetaInfoFactoryProvider.get();
  }

  public static void injectCdsDataHub(CdsMetaService instance, Provider<ICdsDataHub> cdsDataHubProvider) {
    instance.cdsDataHub = cdsDataHubProvider.get();
  }

  public static void injectDisposables(CdsMetaService instance, Provider<CompositeSubscription> disposablesProvider) {
    instance.disposables = disposablesProvider.get();
  }

  public static void injectVehicleMetaInfoFactory(CdsMetaService instance, Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider) {
    instance.vehicleMetaInfoFactory = vehicleMetaInfoFactoryProvider.get();
  }
}
