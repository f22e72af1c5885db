/*
 * Produces the TripFactory from the static JourneyModule.provideJourneyCache and fails with a
 * NullPointerException on a null result. The factory holds no per-instance state, so create()
 * always returns the one shared instance kept in the static field.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.journey_management.factory.TripFactory;

public final class JourneyDefaultsFactory implements Factory {
  private static final JourneyDefaultsFactory instance = new JourneyDefaultsFactory();

  @Override
  public Object get() {
    return provideJourneyDefaults();
  }

  public TripFactory provideJourneyDefaults() {
    return Preconditions.checkNotNull(
        JourneyModule.provideJourneyCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripFactory> create() {
    return instance;
  }
}
