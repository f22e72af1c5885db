/*
 * Supplies a DebugPushController by passing the current RemoteNotificationHandler and
 * PushEventListener to BenderProviders.createDebugPushController, which wraps them in a new
 * DebugPushControllerImpl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.DebugPushController;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import javax.inject.Provider;

public final class BenderDebugPushControllerProvider implements Factory {
    private final Provider<RemoteNotificationHandler> remoteHandlerProvider;
  private final Provider<PushEventListener> pushListenerProvider;

  public BenderDebugPushControllerProvider(
      Provider<RemoteNotificationHandler> remoteHandlerProvider, 
      Provider<PushEventListener> pushListenerProvider) {
    // Enforced only with assertions enabled.
    assert remoteHandlerProvider != null;
    this.remoteHandlerProvider = remoteHandlerProvider;
    assert pushListenerProvider != null;
    this.pushListenerProvider = pushListenerProvider;
  }

  public DebugPushController provide() {
    // Both providers are queried on each call, so two calls give two separate controllers. A null
    // result fails at checkNotNull with the given message.
    return Preconditions.checkNotNull(BenderProviders.createDebugPushController(remoteHandlerProvider.get(), pushListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Forwards to provide(), since the raw Factory type gives get() an Object return type.
    return provide();
  }

  public static Factory<DebugPushController> create(
      Provider<RemoteNotificationHandler> remoteHandlerProvider, 
      Provider<PushEventListener> pushListenerProvider) {
    return new BenderDebugPushControllerProvider(remoteHandlerProvider, pushListenerProvider);
  }
}
