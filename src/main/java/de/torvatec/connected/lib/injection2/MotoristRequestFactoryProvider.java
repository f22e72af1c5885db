/*
 * Supplies CommuteData.CommuteDataMapper objects from one shared factory instance that has no
 * fields. It creates a new mapper on every get through
 * MotoristModule.createMotoristRequestFactory.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.commute.CommuteData;

public final class MotoristRequestFactoryProvider implements Factory<CommuteData.CommuteDataMapper> {
  private static final MotoristRequestFactoryProvider INSTANCE = new MotoristRequestFactoryProvider();

  @Override
  public CommuteData.CommuteDataMapper get() {
    return provideMotoristRequestFactory();
  }

  public CommuteData.CommuteDataMapper provideMotoristRequestFactory() {
    // checkNotNull throws a NullPointerException with the message below if null is returned.
    return checkNotNull(MotoristModule.createMotoristRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommuteData.CommuteDataMapper> providerOfMotoristRequestFactory() {
    return INSTANCE;
  }
}
