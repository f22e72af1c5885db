/*
 * Supplies a DebugActionHandler on demand. Each provide() or get() call fetches three relays and a
 * walking-directions factory from their providers and passes them to
 * BenderProviders.createDebugActionHandler, which wraps them in a new TripEventSource. A null
 * result is stopped by Preconditions.checkNotNull, which throws a NullPointerException instead of
 * returning it. The static create method builds an instance from the four providers it needs.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;
import de.torvatec.connected.lib.bender.debug.DebugActionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BenderDebugActionHandlerProvider implements Factory {
    private final Provider<com.jakewharton.rxrelay2.PublishRelay<JsWalkingDirections>> walkingDirectionsProvider;
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Boolean>> booleanProvider;
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<JsTripSummary>> tripSummaryProvider;
  private final Provider<IJsWalkingDirectionsFactory> walkingDirectionsFactoryProvider;

  public BenderDebugActionHandlerProvider(
      Provider<com.jakewharton.rxrelay2.PublishRelay<JsWalkingDirections>> walkingDirectionsProvider, 
      Provider<com.jakewharton.rxrelay2.PublishRelay<Boolean>> booleanProvider, 
      Provider<com.jakewharton.rxrelay2.PublishRelay<JsTripSummary>> tripSummaryProvider, 
      Provider<IJsWalkingDirectionsFactory> walkingDirectionsFactoryProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored and fails later, with a NullPointerException in provide().
    assert walkingDirectionsProvider != null;
    this.walkingDirectionsProvider = walkingDirectionsProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert tripSummaryProvider != null;
    this.tripSummaryProvider = tripSummaryProvider;
    assert walkingDirectionsFactoryProvider != null;
    this.walkingDirectionsFactoryProvider = walkingDirectionsFactoryProvider;
  }

  public DebugActionHandler provide() {
    // The arguments follow the createDebugActionHandler signature: walking directions, Boolean,
    // trip summary, factory. All four types differ, so a swapped argument would not compile.
    // createDebugActionHandler itself reorders the relays before they reach TripEventSource.
    return Preconditions.checkNotNull(BenderProviders.createDebugActionHandler(walkingDirectionsProvider.get(), booleanProvider.get(), tripSummaryProvider.get(), walkingDirectionsFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // The raw Factory type makes get() return Object, so it simply forwards to the typed
    // provide().
    return provide();
  }

  /**
   * The returned Factory<DebugActionHandler> builds a new handler on each get(), because provide()
   * constructs one every time.
   */
  public static Factory<DebugActionHandler> create(
      Provider<com.jakewharton.rxrelay2.PublishRelay<JsWalkingDirections>> walkingDirectionsProvider, 
      Provider<com.jakewharton.rxrelay2.PublishRelay<Boolean>> booleanProvider, 
      Provider<com.jakewharton.rxrelay2.PublishRelay<JsTripSummary>> tripSummaryProvider, 
      Provider<IJsWalkingDirectionsFactory> walkingDirectionsFactoryProvider) {
    return new BenderDebugActionHandlerProvider(walkingDirectionsProvider, booleanProvider, tripSummaryProvider, walkingDirectionsFactoryProvider);
  }
}
