/*
 * Supplies a MessageConverter by taking a TextCodec from its provider on each get() and passing it
 * to GearWatchModule.createWatchMessenger, which pairs it with a new Gson.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.parser.MessageConverter;
import de.torvatec.connected.lib.gear_watch.parser.TextCodec;
import javax.inject.Provider;

public final class WatchMessengerProviderFactory implements Factory<MessageConverter> {
  private final GearWatchModule module;
  private final Provider<TextCodec> textCodecProvider;

  public WatchMessengerProviderFactory(GearWatchModule module,
      Provider<TextCodec> textCodecProvider) {
    // Assert-only checks, which the JVM leaves off by default.
    assert module != null;
    this.module = module;
    assert textCodecProvider != null;
    this.textCodecProvider = textCodecProvider;
  }

  @Override
  public MessageConverter get() {  
    // A null converter from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.createWatchMessenger(textCodecProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageConverter> create(GearWatchModule module,
      Provider<TextCodec> textCodecProvider) {  
    return new WatchMessengerProviderFactory(module, textCodecProvider);
  }
}
