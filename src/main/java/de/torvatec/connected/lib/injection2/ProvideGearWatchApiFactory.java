/*
 * Dagger Factory for TextCodec that calls createWatchChannel on the held GearWatchModule at every
 * get() and throws NullPointerException if that returns null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.gear_watch.parser.TextCodec;

public final class ProvideGearWatchApiFactory implements dagger.internal.Factory<TextCodec> {
  private final GearWatchModule module;

  public ProvideGearWatchApiFactory(GearWatchModule module) {
    // A null module is caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TextCodec get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createWatchChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TextCodec> create(GearWatchModule module) {
    return new ProvideGearWatchApiFactory(module);
  }
}
