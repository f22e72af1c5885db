/*
 * Provides EventDetailsFactory through the static CarModule.provideLocale. Because this factory
 * holds no state, it is shared as one instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.EventDetailsFactory;

public final class DataModelFactory implements Factory<EventDetailsFactory> {

  /**
   * The single shared instance returned by create(); each get() on it still calls provideLocale
   * again.
   */
  private static final DataModelFactory INSTANCE = new DataModelFactory();

  @Override
  public EventDetailsFactory get() {
    return Preconditions.checkNotNull(CarModule.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDetailsFactory> create() {
    return INSTANCE;
  }
}
