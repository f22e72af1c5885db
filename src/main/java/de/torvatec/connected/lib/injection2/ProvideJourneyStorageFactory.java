/*
 * Stateless Dagger Factory for DatabaseConverter. create() always returns the single shared
 * INSTANCE, yet each get() calls JourneyModule.provideJourneyStorage and so returns a new
 * DatabaseConverterImpl.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.journey_management.mapping.DatabaseConverter;

public final class ProvideJourneyStorageFactory
    implements dagger.internal.Factory<DatabaseConverter> {
  /**
   * One instance suffices because the factory has no fields.
   */
  private static final ProvideJourneyStorageFactory INSTANCE =
      new ProvideJourneyStorageFactory();

  @Override
  public DatabaseConverter get() {
    return dagger.internal.Preconditions.checkNotNull(
        JourneyModule.provideJourneyStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DatabaseConverter> create() {
    return INSTANCE;
  }
}
