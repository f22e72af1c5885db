/*
 * Supplies TripDataRequest.RequestFactory objects through a single shared factory instance that
 * has no fields. Every get builds a new RequestFactory via
 * MotoristModule.createMotoristApiBuilder.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest;

public final class MotoristApiBuilderProvider implements Factory<TripDataRequest.RequestFactory> {
  /**
   * A single instance is shared because the class has no fields, so there is no per-caller state.
   */
  private static final MotoristApiBuilderProvider INSTANCE = new MotoristApiBuilderProvider();

  @Override
  public TripDataRequest.RequestFactory get() {
    return provideMotoristApiBuilder();
  }

  public TripDataRequest.RequestFactory provideMotoristApiBuilder() {
    return checkNotNull(MotoristModule.createMotoristApiBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripDataRequest.RequestFactory> providerOfMotoristApiBuilder() {
    return INSTANCE;
  }
}
