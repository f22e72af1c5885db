/*
 * Supplies a GearVehicleSource by pulling a Session2, a JourneyRepository, an EventBus<Object> and
 * a ResponseProvider and handing them to GearWatchModule.createConnectionManager, failing with an
 * exception if it returns null. Because it needs a ResponseProvider, it sits one step above the
 * product of ChannelProviderFactory in the module's chain.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.gear_watch.commands.GearVehicleSource;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import javax.inject.Provider;

public final class ConnectionProviderFactory implements Factory<GearVehicleSource> {
  private final GearWatchModule module;
  private final Provider<Session2> session2Provider;
  private final Provider<JourneyRepository> journeyRepositoryProvider;
  /**
   * Java generics are invariant, so this has to be a provider of EventBus<Object> exactly; a
   * provider of a narrower EventBus type cannot be passed.
   */
  private final Provider<EventBus<Object>> eventBusProvider;
  private final Provider<ResponseProvider> responseProvider;

  public ConnectionProviderFactory(GearWatchModule module,
      Provider<Session2> session2Provider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<ResponseProvider> responseProvider) {
    // Asserts only; with assertions disabled a null provider passes here and fails at get().
    assert module != null;
    this.module = module;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
  }

  /**
   * The four providers are called afresh on each get(), left to right in the order shown.
   */
  @Override
  public GearVehicleSource get() {  
    return Preconditions.checkNotNull(
        module.createConnectionManager(session2Provider.get(), journeyRepositoryProvider.get(), eventBusProvider.get(), responseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearVehicleSource> create(
      GearWatchModule module,
      Provider<Session2> session2Provider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<ResponseProvider> responseProvider) {  
    return new ConnectionProviderFactory(module, session2Provider, journeyRepositoryProvider, eventBusProvider, responseProvider);
  }
}
