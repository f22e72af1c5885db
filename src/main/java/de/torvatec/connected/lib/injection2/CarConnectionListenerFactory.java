/*
 * Exposes CarConnectionModule.createCarConnectionListener as a factory; since that method
 * constructs a new CallbackConnectionListener on each call, each get() here yields a distinct
 * listener unless a caller caches it.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.mgu.listener.CallbackConnectionListener;

public final class CarConnectionListenerFactory implements Factory<CallbackConnectionListener> {
  private final CarConnectionModule module;

  public CarConnectionListenerFactory(CarConnectionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallbackConnectionListener get() {
    return provideCarConnectionListener();
  }

  public static Factory<CallbackConnectionListener> create(CarConnectionModule module) {
    return new CarConnectionListenerFactory(module);
  }

  public CallbackConnectionListener provideCarConnectionListener() {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(
        module.createCarConnectionListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
