/*
 * Dagger members injector for CdsNavigationService. It holds one Provider per injected field, and
 * injectMembers pulls a value from each provider and writes it directly into the target's fields.
 * The static inject methods each set a single field the same way, so one field can be filled
 * without building the whole injector.
 */
package de.torvatec.connected.lib.a4a.cds;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CdsNavigationService_MembersInjector implements MembersInjector<CdsNavigationService> {
  /**
   * The providers are stored, not their values. get() is called again on every injection.
   */
  private final Provider<ICdsDataHub> cdsDataHubProvider;

  private final Provider<CompositeSubscription> disposablesProvider;

  private final Provider<IVehicleNavigationToDestinationFactory> vehicleNavigationToDestinationFactoryProvider;

  private final Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider;

  public CdsNavigationService_MembersInjector(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> disposablesProvider, Provider<IVehicleNavigationToDestinationFactory> vehicleNavigationToDestinationFactoryProvider, Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider) {  
    this.cdsDataHubProvider = cdsDataHubProvider;
    this.disposablesProvider = disposablesProvider;
    this.vehicleNavigationToDestinationFactoryProvider = vehicleNavigationToDestinationFactoryProvider;
    this.vehicleLocationInfoFactoryProvider = vehicleLocationInfoFactoryProvider;
  }

  /**
   * Only wraps the four providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CdsNavigationService> create(Provider<ICdsDataHub> cdsDataHubProvider, Provider<CompositeSubscription> disposablesProvider, Provider<IVehicleNavigationToDestinationFactory> vehicleNavigationToDestinationFactoryProvider, Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider) {  
      return new CdsNavigationService_MembersInjector(cdsDataHubProvider, disposablesProvider, vehicleNavigationToDestinationFactoryProvider, vehicleLocationInfoFactoryProvider);
  }

  @Override
  public void injectMembers(CdsNavigationService instance) {  
    // A null target fails fast with a NullPointerException before any provider is consulted, so no
    // get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must be non-private in CdsNavigationService. The
    // assignments land after the instance has already been constructed.
    instance.cdsDataHub = cdsDataHubProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.vehicleNavigationToDestinationFactory = vehicleNavigationToDestinationFactoryProvider.get();
    instance.vehicleLocationInfoFactory = vehicleLocationInfoFactoryProvider.get();
  }

  /**
   * Sets only cdsDataHub and leaves the other three fields as they are.
   */
  public static void injectCdsDataHub(CdsNavigationService instance, Provider<ICdsDataHub> cdsDataHubProvider) {  
    instance.cdsDataHub = cdsDataHubProvider.get();
  }

  public static void injectDisposables(CdsNavigationService instance, Provider<CompositeSubscription> disposablesProvider) {  
    instance.disposables = disposablesProvider.get();
  }

  public static void injectVehicleNavigationToDestinationFactory(CdsNavigationService instance, Provider<IVehicleNavigationToDestinationFactory> vehicleNavigationToDestinationFactoryProvider) {  
    instance.vehicleNavigationToDestinationFactory = vehicleNavigationToDestinationFactoryProvider.get();
  }

  public static void injectVehicleLocationInfoFactory(CdsNavigationService instance, Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider) {  
    instance.vehicleLocationInfoFactory = vehicleLocationInfoFactoryProvider.get();
  }
}
