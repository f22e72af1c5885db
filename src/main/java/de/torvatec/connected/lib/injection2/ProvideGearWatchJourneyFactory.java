/*
 * Dagger Factory for UpcomingTripProvider that, on each get(), resolves a JourneyRepository, a
 * DateProvider and a DateTimeFormatter and hands them to GearWatchModule.createJourneyCommander,
 * throwing NullPointerException if that returns null. The imported JourneyRepository is the
 * repository2 interface, which JourneyModule.provideJourneyRepository builds by wrapping the
 * journey_management.repository one.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.gear_watch.trip.UpcomingTripProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public final class ProvideGearWatchJourneyFactory implements dagger.internal.Factory<UpcomingTripProvider> {
  private final GearWatchModule module;
  /**
   * The type in each Provider decides which binding
   * is injected.
   */
  private final javax.inject.Provider<JourneyRepository> journeyRepository;
  private final javax.inject.Provider<DateProvider> dateProvider;
  private final javax.inject.Provider<DateTimeFormatter> dateTimeFormatter;

  public ProvideGearWatchJourneyFactory(
      GearWatchModule module,
      javax.inject.Provider<JourneyRepository> journeyRepository,
      javax.inject.Provider<DateProvider> dateProvider,
      javax.inject.Provider<DateTimeFormatter> dateTimeFormatter) {
    assert module != null;
    this.module = module;
    assert journeyRepository != null;
    this.journeyRepository = journeyRepository;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert dateTimeFormatter != null;
    this.dateTimeFormatter = dateTimeFormatter;
  }

  @Override
  public UpcomingTripProvider get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createJourneyCommander(journeyRepository.get(), dateProvider.get(), dateTimeFormatter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UpcomingTripProvider> create(
      GearWatchModule module,
      javax.inject.Provider<JourneyRepository> journeyRepository,
      javax.inject.Provider<DateProvider> dateProvider,
      javax.inject.Provider<DateTimeFormatter> dateTimeFormatter) {
    // The static create keeps the constructor's parameter order and returns a new factory each
    // time.
    return new ProvideGearWatchJourneyFactory(module, journeyRepository, dateProvider, dateTimeFormatter);
  }
}
