/*
 * Supplies a ResponseProvider: each get() takes one StatusProvider from its provider, passes it to
 * GearWatchModule.createWatchChannelHandler and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.service.StatusProvider;
import de.torvatec.connected.lib.gear_watch.service.ResponseProvider;
import javax.inject.Provider;

public final class ChannelProviderFactory implements Factory<ResponseProvider> {
  private final GearWatchModule module;
  private final Provider<StatusProvider> statusProvider;

  public ChannelProviderFactory(GearWatchModule module,
      Provider<StatusProvider> statusProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null argument
    // is stored and surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
  }

  @Override
  public ResponseProvider get() {  
    return Preconditions.checkNotNull(
        module.createWatchChannelHandler(statusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseProvider> create(GearWatchModule module,
      Provider<StatusProvider> statusProvider) {  
    return new ChannelProviderFactory(module, statusProvider);
  }
}
