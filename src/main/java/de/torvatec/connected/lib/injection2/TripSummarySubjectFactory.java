/*
 * Stateless Dagger factory for a PublishRelay of JsTripSummary; create() returns the shared
 * INSTANCE and get() delegates to AppModule2.createTripSummarySubject.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;

public final class TripSummarySubjectFactory implements Factory<com.jakewharton.rxrelay2.PublishRelay<JsTripSummary>> {
  private static final TripSummarySubjectFactory
      INSTANCE =
      new TripSummarySubjectFactory();

  @Override
  public com.jakewharton.rxrelay2.PublishRelay<JsTripSummary> get() {
    // No relay is kept here, so each call reflects a separate createTripSummarySubject call; a
    // null relay throws a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.createTripSummarySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay2.PublishRelay<JsTripSummary>> create() {
    return INSTANCE;
  }
}
