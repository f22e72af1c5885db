/*
 * Supplies VehicleStorage by resolving a Context, a VehicleFactory, a Session2 and an Object-typed
 * EventBus from providers on each get(). It passes them to AppModule3.createVehicleSource. Only
 * the providers are stored, and get() does no caching of its own, so each call invokes
 * createVehicleSource again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import javax.inject.Provider;

public final class VehicleFactory2
  implements Factory<VehicleStorage>
{
  private final Provider<Context> contextProvider;
  private final Provider<Session2> session2Provider;
  private final Provider<EventBus<Object>> eventBusProvider;
  /**
   * Holds the VehicleFactory provider, which is the second constructor argument and the second
   * value passed to createVehicleSource.
   */
  private final Provider<VehicleFactory> vehicleSourceProvider;
  
  public VehicleFactory2(Provider<Context> contextProvider, Provider<VehicleFactory> vehicleSourceProvider, Provider<Session2> session2Provider, Provider<EventBus<Object>> eventBusProvider)
  {
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (vehicleSourceProvider != null);
    this.vehicleSourceProvider = vehicleSourceProvider;
    assert (session2Provider != null);
    this.session2Provider = session2Provider;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
  }
  
  /**
   * Creates a new factory on every call and passes on the four providers unchanged.
   */
  public static Factory<VehicleStorage> create(Provider<Context> contextProvider, Provider<VehicleFactory> vehicleSourceProvider, Provider<Session2> session2Provider, Provider<EventBus<Object>> eventBusProvider)
  {
    return new VehicleFactory2(contextProvider, vehicleSourceProvider, session2Provider, eventBusProvider);
  }
  
  @Override
  public VehicleStorage get()
  {
    // Values are fetched in parameter order; a null return from createVehicleSource throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule3.createVehicleSource(contextProvider.get(), vehicleSourceProvider.get(), session2Provider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
