/*
 * Dagger factory for ElapsedClock with no inputs, so one static INSTANCE is shared by every
 * create() caller.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.ElapsedClock;

public final class TrackingFactory implements Factory<ElapsedClock> {
  /**
   * Holds no fields; reusing it is equivalent to building a new one.
   */
  private static final TrackingFactory INSTANCE = new TrackingFactory();

  @Override
  public ElapsedClock get() {
    // Each call delegates to AppModule2.createElapsedClock; a null clock throws.
    return Preconditions.checkNotNull(
        AppModule2.createElapsedClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ElapsedClock> create() {
    return INSTANCE;
  }
}
