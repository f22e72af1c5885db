/*
 * Builds the push Initializer by resolving seven providers and passing them to
 * NotificationModule.createPushHandlerNB: Session2, PreferenceStore, EventBus<Object>,
 * RemoteService, Resources, VehicleRepository and TokenSource. The factory keeps only providers,
 * so each get() reads all seven again and calls the module method again. create(...) forwards to
 * the constructor with the arguments in the same order.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.notifications.push.registration.Initializer;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Factory for the push Initializer.
 */
public final class PushDispatchProvider implements Factory<Initializer> {
  private final Provider<Session2> session2;

  private final Provider<PreferenceStore> preferenceStore;

  /**
   * Because the event type is Object and Java generics are invariant, this field accepts only a
   * provider bound to EventBus<Object>, not one for a narrower event type.
   */
  private final Provider<EventBus<Object>> eventBus;

  private final Provider<RemoteService> remoteService;

  private final Provider<Resources> resources;

  private final Provider<VehicleRepository> vehicleList;

  private final Provider<TokenSource> tokenSource;

  /**
   * The seven parameters are in the order createPushHandlerNB expects. Reordering them here
   * without also changing get() would mismatch the arguments.
   */
  public PushDispatchProvider(Provider<Session2> session2, Provider<PreferenceStore> preferenceStore, Provider<EventBus<Object>> eventBus, Provider<RemoteService> remoteService, Provider<Resources> resources, Provider<VehicleRepository> vehicleList, Provider<TokenSource> tokenSource) {  
    // The seven asserts run only with Java assertions enabled. With them off, a null provider is
    // stored and the NullPointerException appears on the first get() instead of here.
    assert session2 != null;
    this.session2 = session2;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert remoteService != null;
    this.remoteService = remoteService;
    assert resources != null;
    this.resources = resources;
    assert vehicleList != null;
    this.vehicleList = vehicleList;
    assert tokenSource != null;
    this.tokenSource = tokenSource;
  }

  @Override
  public Initializer get() {  
    // Providers are resolved left to right, from session2 to tokenSource. If one throws, the
    // providers after it are never called and no Initializer is built.
    return Preconditions.checkNotNull(NotificationModule.createPushHandlerNB(session2.get(), preferenceStore.get(), eventBus.get(), remoteService.get(), resources.get(), vehicleList.get(), tokenSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Initializer> create(Provider<Session2> session2, Provider<PreferenceStore> preferenceStore, Provider<EventBus<Object>> eventBus, Provider<RemoteService> remoteService, Provider<Resources> resources, Provider<VehicleRepository> vehicleList, Provider<TokenSource> tokenSource) {  
    return new PushDispatchProvider(session2, preferenceStore, eventBus, remoteService, resources, vehicleList, tokenSource);
  }
}
